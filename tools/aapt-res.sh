#!/bin/bash
# aapt-res.sh <basedir> <targetdir>
# Compiles src/main/res + every unpacked AAR's res/ with Debian's aapt v1 against framework-res (API 29).
# Output: <target>/generated-sources/aapt (R.java for the app and every library package),
#         <target>/resources.ap_, <target>/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; T=$2
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/aapt; WORK=$T/aapt-res
rm -rf "$GEN" "$WORK" "$T/aars"; mkdir -p "$GEN" "$WORK" "$T/aars" "$T/classes" "$T/merged-assets" "$T/test-classes/com/android/tools"
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/*.version' 'META-INF/com/*' 'META-INF/proguard/*' 2>/dev/null || true
  done
done
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
resargs=(-S "$BASE/src/main/res"); pkgs=()
for aar in "$T"/aars/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$WORK/$name"
    resargs+=(-S "$WORK/$name")
  fi
  [ -d "$aar/assets" ] && cp -r "$aar/assets/." "$T/merged-assets/" || true
done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/merged-assets/" || true
[ -n "${PATCH_RES:-1}" ] && [ "${PATCH_RES:-1}" != 0 ] && bash "$BASE/tools/patch-res.sh" "$WORK"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
cp "$BASE/src/main/AndroidManifest.xml" "$T/AndroidManifest.xml"
# pin the app's resources to the ids of the checked-in R.java
python3 "$BASE/tools/public-xml.py" "$BASE"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/AndroidManifest.xml" -I "$FW" "${resargs[@]}" \
  -A "$T/merged-assets" \
  --extra-packages "$extra" -J "$GEN" -F "$T/resources.ap_" ${AAPT_EXTRA:-}
# framework attrs newer than API 29 that patch-res.py dropped from styleables go back into the R classes
[ -f "$T/removed-android-attrs.txt" ] && python3 "$BASE/tools/fix-r.py" "$GEN" "$T/removed-android-attrs.txt" "${ANDROID_ALL_JAR:-$(ls ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar | head -1)}"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/merged-assets
android_custom_package=$APP_PKG
PROPS
