#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the aars that copy-dependencies put in
# target/aar, puts their classes on the classpath (target/classes) and runs Debian's aapt to make
# R (final ids) for the app, for cn.droidlover.xdroidmvp and for every library package, and the
# binary resource apk that Robolectric reads.
set -euo pipefail
base="${1:-$(pwd)}"
target="$base/target"
unpacked="$target/aar-unpacked"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$unpacked" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=()
packages=(cn.droidlover.xdroidmvp)
while IFS= read -r aar; do
  rel="${aar#$target/aar/}"
  dir="$unpacked/${rel%.aar}"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # classes (and any jars an aar carries) onto the compile and test classpath
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  # androidx test aars that Robolectric brings: classes only, their res clash with support 28
  case "$rel" in androidx/*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done < <(find "$target/aar" -name '*.aar' | sort)

# the classpath helpers and javac checks use outside Maven
echo "$target/classes:$(cat "$target/dependency-cp.txt")" > "$target/cp.txt"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.apk"

echo "android_resource_apk=$target/resources.apk" > "$target/test-classes/com/android/tools/test_config.properties"
