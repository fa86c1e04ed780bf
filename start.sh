#!/usr/bin/env bash
# The start command: builds, then runs the server replacement and launches the app from
# SplashActivity under Robolectric (src/test/java/com/galteno/clac/StartApp.java).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.excludeTypes=aar
java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" com.galteno.clac.StartApp
