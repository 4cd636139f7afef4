#!/usr/bin/env bash
# The start command (README): builds the app and runs AppLauncher under Robolectric (-Dtest selects it
# past the pom's launcher.excludes), which starts the API stand-in with the sample data, launches the
# app, prints the screen it opens and saves a PNG of it under target/launcher/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test -Dtest=AppLauncher -Dsurefire.useFile=false
