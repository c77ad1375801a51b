#!/usr/bin/env bash
# Puts every unpacked AAR's classes into this module's jar, and links the app's resources together with
# the AARs' resources through Debian's aapt (v1): it writes R for the app and for each library package
# (same ids), the resources file that Robolectric reads, and Robolectric's test_config.properties.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$here/../.." && pwd)
t="$here/target"
rm -rf "$t/res" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/res" "$t/generated-sources/r"
rm -rf "$t/aars"
for f in "$t"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "$t/aars/$n" && (cd "$t/aars/$n" && unzip -qo "$f")
done
sargs=()
pkgs=()
for d in "$t"/aars/*/; do
  d=${d%/}
  n=$(basename "$d")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$t/classes" && unzip -qo "$j"); fi
  done
  # the old support libraries only serve me.dm7's classes; their resources duplicate AndroidX's
  case "$n" in support-*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$t/res/$n"
    # three things aapt v1 rejects in these libraries' resources
    find "$t/res/$n" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
       s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
       s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +
    find "$t/res/$n" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    sargs+=(-S "$t/res/$n")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
assets=()
if [ -d "$root/src/main/assets" ]; then assets=(-A "$root/src/main/assets"); fi
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${sargs[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=co.dravirel.merchant
PROPS
