#!/usr/bin/env bash
# The Android build steps Maven has no plugin for; exec-maven-plugin runs this at generate-sources:
#   bash scripts/android-res.sh <basedir> <build dir> [classes-only regex]
# Inputs: <build>/aars-main.txt and <build>/aars-test.txt, the AAR files in Maven's resolution order,
# written by maven-dependency-plugin:build-classpath with includeTypes=aar.
#  1. unpacks each AAR into <build>/aars/main-NNN-name/ (NNN keeps Maven's order and keeps apart two
#     AARs with the same file name, e.g. android.arch.core:runtime and android.arch.lifecycle:runtime)
#  2. extracts each AAR's classes.jar and libs/*.jar into <build>/classes (compile-scope AARs) or
#     <build>/test-classes (test-only AARs: androidx.test:monitor, which Robolectric needs);
#     Maven puts both folders on its class paths
#  3. aapt (Debian's, v1) compiles src/main/res + the AARs' res folders into
#       <build>/generated-sources/aapt/**/R.java  final ids for the app package (usable in switch cases)
#                                                 and, by --extra-packages, the same ids under each
#                                                 AAR's package (android.support.v7.appcompat.R, ...)
#       <build>/aapt/resources.ap_               the binary resource package Robolectric loads
#     The third argument, a regex on an AAR's file path, makes such AARs give classes and an R class
#     but no res folder (AndroidX AARs whose res repeat the support library's with other attr formats).
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail

base=${1:?basedir}
build=${2:?build directory}
classes_only=${3:-}
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml

for tool in "$aapt" unzip; do
  if ! command -v "$tool" >/dev/null; then
    echo "android-res.sh: $tool not found: apt-get install aapt android-framework-res unzip" >&2
    exit 1
  fi
done
if [ ! -f "$framework" ]; then
  echo "android-res.sh: $framework not found: apt-get install android-framework-res" >&2
  exit 1
fi

manifest_package() { grep -o 'package="[^"]*"' "$1" | head -1 | sed 's/package="\(.*\)"/\1/'; }

# unpack <list file> <classes dir> <prefix>: prints the unpacked folders, in Maven's order
unpack() {
  local list=$1 classes=$2 prefix=$3 i=0 aar dir jar fresh probe
  local -a aars=()
  # one ':'-separated line without a trailing newline, so read returns 1
  if [ -s "$list" ]; then IFS=: read -r -a aars < "$list" || true; fi
  mkdir -p "$classes"
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    i=$((i + 1))
    dir=$build/aars/$prefix$(printf %03d "$i")-$(basename "$aar" .aar)
    fresh=0
    if [ ! -f "$dir/.source" ] || [ "$(cat "$dir/.source")" != "$aar" ] || [ "$aar" -nt "$dir/.source" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      echo "$aar" > "$dir/.source"
      fresh=1
    fi
    # extract again only if the AAR is new or its classes are gone (target/classes cleaned): rewriting
    # them on every build would undo an app class compiled over a library class of the same name
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      probe=$(unzip -Z1 "$jar" | grep -m1 '\.class$' || true)
      if [ "$fresh" = 1 ] || [ -z "$probe" ] || [ ! -f "$classes/$probe" ]; then
        unzip -q -o "$jar" -d "$classes"
      fi
    done
    echo "$dir"
  done
}

mapfile -t main_aars < <(unpack "$build/aars-main.txt" "$build/classes" main-)
unpack "$build/aars-test.txt" "$build/test-classes" test- >/dev/null

# the app's res first (the first -S wins a clash), then the AARs' in Maven's order
app_package=$(manifest_package "$manifest")
res_args=(-S "$base/src/main/res")
extra=()
for dir in "${main_aars[@]}"; do
  if [ -d "$dir/res" ] && { [ -z "$classes_only" ] || [[ ! "$(cat "$dir/.source")" =~ $classes_only ]]; }; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  if [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && [[ " ${extra[*]} " != *" $pkg "* ]]; then
    extra+=("$pkg")
  fi
done
asset_args=()
if [ -d "$base/src/main/assets" ]; then asset_args=(-A "$base/src/main/assets"); fi

gen=$build/generated-sources/aapt
fresh=$build/aapt/r
rm -rf "$fresh" && mkdir -p "$fresh" "$gen"
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$fresh" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -F "$build/aapt/resources.ap_"

# copy only the R.java files that changed, so that an unchanged build does not recompile everything
(cd "$fresh" && find . -name '*.java') | while read -r f; do
  if ! cmp -s "$fresh/$f" "$gen/$f"; then mkdir -p "$(dirname "$gen/$f")" && cp "$fresh/$f" "$gen/$f"; fi
done
(cd "$gen" && find . -name '*.java') | while read -r f; do
  if [ ! -f "$fresh/$f" ]; then rm -f "$gen/$f"; fi
done
