#!/usr/bin/env bash
# Part of the Maven build (generate-sources): puts the AARs' classes on the class paths and runs aapt.
# Usage: android.sh <project dir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1
target=$2
framework=$3

unpack() { # unpack <aar dir> <classes dir>
  local aar name dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$2"; fi
    for jar in "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}

unpack "$target/aars/main" "$target/classes"
# AARs that only the tests bring (Robolectric's androidx.test ones) go to the test classes.
mkdir -p "$target/aars/testonly"
for aar in "$target"/aars/test/*.aar; do
  [ -e "$target/aars/main/$(basename "$aar")" ] || cp "$aar" "$target/aars/testonly/"
done
unpack "$target/aars/testonly" "$target/test-classes"

# One aapt run: the app's res first (the first -S wins), then each library's; an R for every library
# whose resources are used.
args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/main/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${args[@]}" --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
