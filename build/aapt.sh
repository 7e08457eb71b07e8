#!/usr/bin/env bash
# Makes R for the app and for every unpacked AAR, and the resource package Robolectric loads.
# Args: project dir, AAR folder, R source folder, .ap_ output, framework-res.apk
set -euo pipefail
base=$1; aars=$2; rdir=$3; apk=$4; fw=$5
mkdir -p "$rdir"
rm -f "$apk"
args=(); pkgs=()
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -A "$base/src/main/assets" -I "$fw" --auto-add-overlay --extra-packages "$extra" \
  -J "$rdir" -F "$apk" 2>&1 | grep -v -e 'nothing matches overlay file' -e '^ *$' || true
test -f "$apk"
