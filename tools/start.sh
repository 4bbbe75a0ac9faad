#!/bin/bash
# Starts the app as a user would here: the stand-in game server and the app under Robolectric (MyApp, then the
# launcher activity GamesActivity). Prints the texts the first screen shows and saves a PNG of it.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false "$@" 2>&1 \
  | grep -E "^(First screen shows|Picture of the first screen)|ERROR|FAIL" || true
test -f app/target/first-screen.png
