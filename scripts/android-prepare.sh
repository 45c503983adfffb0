#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# maven-dependency-plugin:copy-dependencies has copied every AAR to target/aar/{main,test}/*.aar.
#
#  0. unzip each AAR to target/aar/{main,test}/<name>/
#  1. classes.jar (+ libs/*.jar) of each main-scope AAR  -> target/classes
#     (javac and surefire both see target/classes)
#     classes.jar of each test-scope AAR (androidx.test:monitor, ...) -> target/aar-test-classes
#     (surefire <additionalClasspathElements>)
#  2. aapt: app res + every AAR's res, against Debian's framework-res.apk:
#       target/generated-sources/r/**/R.java   (app package + --extra-packages for each AAR with res/ or R.txt)
#       target/android/resources.ap_           (binary resources apk that Robolectric loads)
#  3. target/test-classes/com/android/tools/test_config.properties  (Robolectric "build system API")
#
# usage: android-prepare.sh <basedir> <build-dir> <framework-res.apk>
set -euo pipefail

base=$(cd "$1" && pwd)
target=$(mkdir -p "$2" && cd "$2" && pwd)
fw=$3
aapt=${AAPT:-aapt}

die() { echo "android-prepare: $*" >&2; exit 1; }
command -v "$aapt" >/dev/null 2>&1 || die "'$aapt' not found: apt-get install -y aapt android-framework-res"
[ -f "$fw" ] || die "$fw not found: apt-get install -y android-framework-res"

manifest=$base/src/main/AndroidManifest.xml
app_res=$base/src/main/res
app_assets=$base/src/main/assets
[ -f "$manifest" ] || die "no $manifest"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
[ -n "$app_pkg" ] || die "no package= in $manifest"

# extract a zip (aar/jar) into a directory; unzip if present, else the JDK's jar tool
unpack() { # <zip> <dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$1" -d "$2"
  else
    local zip; zip=$(cd "$(dirname "$1")" && pwd)/$(basename "$1")
    (cd "$2" && jar xf "$zip")
  fi
}
# a library jar into a class directory, minus its manifest and signature files
# (META-INF/services etc. are kept; two jars with the same services file would clobber)
unjar() { # <jar> <dir>
  local tmp; tmp=$(mktemp -d)
  unpack "$1" "$tmp"
  rm -f "$tmp"/META-INF/MANIFEST.MF "$tmp"/META-INF/*.SF "$tmp"/META-INF/*.RSA "$tmp"/META-INF/*.DSA
  cp -R "$tmp/." "$2/"
  rm -rf "$tmp"
}

has_files() { [ -d "$1" ] && [ -n "$(find "$1" -type f -print -quit)" ]; }

classes=$target/classes
test_classes=$target/aar-test-classes
android=$target/android
gen=$target/generated-sources/r
rm -rf "$test_classes" "$android" "$gen"
mkdir -p "$classes" "$test_classes" "$android/assets" "$gen"

res_args=()
extra_pkgs=()

shopt -s nullglob
for f in "$target"/aar/main/*.aar; do
  aar=${f%.aar}
  rm -rf "$aar"; unpack "$f" "$aar"
  if [ -f "$aar/classes.jar" ]; then unjar "$aar/classes.jar" "$classes"; fi
  for lib in "$aar"/libs/*.jar; do unjar "$lib" "$classes"; done
  # an R class for every AAR that has resources or an R.txt (its code may use its own R)
  if has_files "$aar/res" || [ -s "$aar/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] || die "no package in $aar/AndroidManifest.xml"
    [ "$pkg" = "$app_pkg" ] || extra_pkgs+=("$pkg")
  fi
  # -S order matters: with aapt the LEFTMOST -S wins, so app res go first (see below)
  if has_files "$aar/res"; then res_args+=(-S "$aar/res"); fi
  if has_files "$aar/assets"; then cp -R "$aar/assets/." "$android/assets/"; fi
done
for f in "$target"/aar/test/*.aar; do
  aar=${f%.aar}
  rm -rf "$aar"; unpack "$f" "$aar"
  if [ -f "$aar/classes.jar" ]; then unjar "$aar/classes.jar" "$test_classes"; fi
  for lib in "$aar"/libs/*.jar; do unjar "$lib" "$test_classes"; done
done
if has_files "$app_assets"; then cp -R "$app_assets/." "$android/assets/"; fi   # app assets win

apk=$android/resources.ap_
args=(package -f -m
      -M "$manifest"
      -I "$fw"
      -S "$app_res" "${res_args[@]}"
      --auto-add-overlay
      -J "$gen"
      -F "$apk")
if [ ${#extra_pkgs[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${extra_pkgs[@]}" | sort -u | paste -sd: -)")
fi
if has_files "$android/assets"; then args+=(-A "$android/assets"); fi

"$aapt" "${args[@]}"

cfg_dir=$target/test-classes/com/android/tools
mkdir -p "$cfg_dir"
cat > "$cfg_dir/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_pkg
EOF
echo "android-prepare: $(find "$gen" -name R.java | wc -l) R.java files, resources apk $apk"
