#!/usr/bin/env bash
# Start command: runs the stub server on 127.0.0.1, launches MainActivity under Robolectric through
# the host class AppHost (prints the visible screen, writes target/screen.png), then stops the server.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-8089}
mkdir -p target
java stubs/server/StubServer.java "$PORT" > target/stub-server.out 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for i in $(seq 100); do grep -q "stub server on" target/stub-server.out && break; sleep 0.2; done
mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false "-Dtme.server=http://127.0.0.1:$PORT/" \
  | sed -n '/^== screen/,/^== wrote/p'
echo "stub server log:"; cat target/stub-server.log
