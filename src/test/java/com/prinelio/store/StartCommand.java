package com.prinelio.store;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * The start command's runner (README): starts the server stand-in and the app's launcher under Robolectric,
 * then reads commands, one a line, from the file named by -Dstart.input or from standard input, and prints
 * what each shows. Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {
    @Test
    public void run() throws Exception {
        String file = System.getProperty("start.input", "");
        BufferedReader in = new BufferedReader(file.isEmpty() ? new InputStreamReader(System.in, "UTF-8") : new FileReader(file));
        AppDriver d = new AppDriver();
        boolean[] ended = {false};
        // the app's own exit (System.exit, as its home screen's second Back does) ends this runner too
        Runtime.getRuntime().addShutdownHook(new Thread(() -> { if (!ended[0]) System.out.println("(the app exited)"); }));
        System.out.println("server stand-in at " + d.server.baseUrl());
        d.launch();
        print(d.takeLog());
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap": d.tap(line.substring(4).trim()); break;
                    case "type": d.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": d.back(); break;
                    case "scroll": d.scroll(w[1]); break;
                    case "wait": d.waitFor(10); break;
                    case "screen": print(d.screen()); break;
                    case "push": d.push(w[1], w.length > 2 ? w[2] : ""); break;
                    case "open": d.start(intent(d, line.substring(4).trim().split("\\s+"))); break;
                    case "shot": System.out.println("saved " + d.shot(w[1]).getAbsolutePath()); break;
                    case "quit": ended[0] = true; d.close(); return;
                    default: System.out.println("(commands: tap, type, back, scroll, wait, screen, shot, push, open, quit)");
                }
            } catch (RuntimeException e) {
                System.out.println("(the app failed: " + e + ")");
            }
            print(d.takeLog());
        }
        ended[0] = true;
        d.close();
    }

    /** As a device's "am start -n": an activity of the app by class (below com.prinelio.store), extras as --ei/--es name value. */
    private static Intent intent(AppDriver d, String[] a) {
        Intent i = new Intent().setClassName(d.app, "com.prinelio.store." + a[0]);
        for (int k = 1; k + 2 < a.length; k += 3) {
            if (a[k].equals("--ei")) i.putExtra(a[k + 1], Integer.parseInt(a[k + 2]));
            else i.putExtra(a[k + 1], a[k + 2]);
        }
        return i;
    }

    private static void print(String s) {
        if (!s.isEmpty()) System.out.print(s);
        System.out.flush();
    }
}
