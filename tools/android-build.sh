#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied into target/aar/{main,test}: their classes go to
# target/classes (test-only ones to target/test-classes), and their resources with the app's own
# are compiled by aapt into the R classes and the resource apk that Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
x=$target/aar-x
framework=/usr/share/android-framework-res/framework-res.apk
stamp=$x/.stamp
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

if [ ! -f "$stamp" ] || [ "$base/pom.xml" -nt "$stamp" ]; then
  rm -rf "$x"; mkdir -p "$x"
  unpack() { # aar, classes dir
    local d=$x/$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      # exit codes up to 11 are warnings: an empty jar, nothing to exclude
      [ -f "$jar" ] && { unzip -qqo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null|| [ $? -le 11 ]; }
    done
    return 0
  }
  for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done
  for aar in "$target"/aar/test/*.aar; do
    [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
  done
  # Two library resource forms that Debian's aapt rejects; the local attr keeps the R field's name.
  grep -rl --include='*.xml' -e '<id name=' -e 'lStar' "$x"/*/res 2>/dev/null | while read -r f; do
    sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
           -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' "$f"
  done
  touch "$stamp"
fi

args=() packages=(app ui resources app.resourceids app.ui)
for aar in "$target"/aar/main/*.aar; do
  d=$x/$(basename "$aar" .aar)
  [ -d "$d/res" ] && args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${args[@]}" -A "$base/src/main/assets" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=app
PROPS
