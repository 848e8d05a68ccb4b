#!/usr/bin/env bash
# Starts the app: the server stand-in, then the manifest's launcher under Robolectric (its host).
# Prints the first screen that stays, its visible texts, and writes target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
