#!/bin/bash
# Android resource step of the plain-Maven build; exec-maven-plugin runs it in generate-sources.
#   $1 = project basedir, $2 = build directory (target)
# Input: every AAR (direct and transitive) and the PullToRefresh apklib, copied to
# $2/aar/<groupId>.<artifactId>.<type> by maven-dependency-plugin:copy-dependencies (initialize).
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
TARGET=${2:-$BASE/target}
APP_PACKAGE=com.dalvotec.dalvotec
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "prepare-android.sh: needs Debian's aapt and android-framework-res:" \
       "apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

mkdir -p "$TARGET/classes" "$TARGET/generated-sources/r" "$TARGET/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$TARGET"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  # The AAR's code goes straight into target/classes: on the compile and the test class path.
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$TARGET/classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  # AARs ship without R classes: each library that uses resources gets R in its own package.
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
# PullToRefresh comes as an apklib (sources and res): its sources become a source root, its res
# goes to aapt. The two WebView classes use FloatMath, removed from Android, and stay out.
ptr=$TARGET/generated-sources/pulltorefresh
rm -rf "$ptr" "$TARGET/aar/pulltorefresh"
mkdir -p "$ptr" "$TARGET/aar/pulltorefresh"
for apklib in "$TARGET"/aar/*.apklib; do
  unzip -qo "$apklib" -d "$TARGET/aar/pulltorefresh"
done
if [ -d "$TARGET/aar/pulltorefresh/src" ]; then
  cp -r "$TARGET/aar/pulltorefresh/src/." "$ptr/"
  find "$ptr" -name 'PullToRefreshWebView*.java' -delete
  res+=(-S "$TARGET/aar/pulltorefresh/res")
  pkgs+=(com.handmark.pulltorefresh.library)
fi
assets=()
if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# The app's res/ first: with several -S folders the first one wins a clash.
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$TARGET/generated-sources/r" --extra-packages "$extra" \
  -F "$TARGET/resources.ap_"
# The app ships its own Manifest.java (the permissions it defines); aapt's copy would clash.
rm -f "$TARGET/generated-sources/r/com/dalvotec/dalvotec/Manifest.java"

# Robolectric's build-system API file, read from the test class path.
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
