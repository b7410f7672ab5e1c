package shopserver;

/** The server stand-in refuses a call: the reply carries this error_cord and message. */
public class Refusal extends Exception {
    final int code;

    public Refusal(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public Refusal(String msg) {
        this(400, msg);
    }
}
