#!/bin/sh
# Maven's generate-sources step: unpacks the AARs that copy-dependencies left in target/aar-main
# and target/aar-test, puts their classes on the class path (test-only ones on the test class
# path) and turns the app's res/ with the AARs' res/ into R classes and target/mumbait20.apk.
# Usage: sh android-resources.sh JAVA_HOME
set -e
cd "$(dirname "$0")"
JAR="$1/bin/jar"
TARGET="$(pwd)/target"
RES=""
PACKAGES=""
for scope in main test; do
    CLASSES="$TARGET/classes"
    [ "$scope" = test ] && CLASSES="$TARGET/test-classes"
    mkdir -p "$CLASSES"
    for aar in "$TARGET/aar-$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$TARGET/aar/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        (cd "$dir" && "$JAR" xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$CLASSES" && "$JAR" xf "$jar")
        done
        if [ "$scope" = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            RES="$RES -S $dir/res"
            PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
        fi
    done
done
mkdir -p "$TARGET/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$TARGET/generated-sources/r" --extra-packages "${PACKAGES#:}" -F "$TARGET/mumbait20.apk"
