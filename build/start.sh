#!/usr/bin/env bash
# Starts the program under Robolectric: builds it, starts the backend stand-in (stubs/backend) on this machine,
# then Robolectric as the host creates App, launches the launcher activity (MainActivity) through its launcher
# intent, lets the main looper run, prints the texts that the first screen shows and writes target/start.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
PJ=$(tr : '\n' < target/classpath.txt | grep protobuf-javalite)
javac -nowarn -d target/backend -cp "$PJ" $(find stubs/backend -name '*.java') \
  src/main/java/net/ixbevex/chatprotobuf/messages/Client.java src/main/java/net/ixbevex/chatprotobuf/messages/internal/Internal.java
java -cp "target/backend:$PJ" backendstub.BackendStub 8089 8090 > target/backend/stub.log 2>&1 &
stub=$!
trap 'kill $stub 2>/dev/null' EXIT
for _ in $(seq 50); do grep -q "HTTP on" target/backend/stub.log && break; sleep 0.2; done
mvn -B surefire:test -Dtest=StartProgram -Dmaven.test.additionalClasspath="$(tr : , < target/classpath.txt)" \
  -Dstart.jvm="-Djavax.net.ssl.trustStore=$PWD/target/backend/chat-stub.p12 -Djavax.net.ssl.trustStorePassword=backend-stub"
