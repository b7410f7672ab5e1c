#!/usr/bin/env bash
# Starts the app: the server stand-in on a free loopback port, the app's API host pointed at it, and the
# manifest's launcher activity under Robolectric; then reads commands, one a line, from the file given as
# the first argument or from standard input (see README.md).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Dstart.input="${1:-}" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" org.junit.runner.JUnitCore com.prinelio.store.StartCommand
