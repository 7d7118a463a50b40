#!/bin/bash
# Unpacks the AARs that Maven copied into target/aars: their classes go into target/classes,
# their res/ folders and package names to aapt, which writes R for the app and every library
# package and the resources apk that Robolectric reads (see ../shared/BUILD.md).
set -e
target=$1; framework=$2; base=$3
out=$target/aar; gen=$target/generated-sources/r
mkdir -p "$out" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
resdirs=(); packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$out/$name
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # aapt 1 takes ids only as <item type="id" .../>
    [ -f "$dir/res/values/values.xml" ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
    touch "$dir/.unpacked"
  fi
  # the classes go in again whenever the classes folder was emptied
  if [ -f "$dir/classes.jar" ] && [ ! -f "$target/classes/META-INF/aar-$name" ]; then
    unzip -qo "$dir/classes.jar" -d "$target/classes"
    mkdir -p "$target/classes/META-INF" && touch "$target/classes/META-INF/aar-$name"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
done
# the data-binding runtime stand-in in stubs/ reads its own R, as the real library does
packages+=(androidx.databinding.library)
extra=$(IFS=:; echo "${packages[*]}")
manifest=$base/src/main/AndroidManifest.xml
apk=$target/resources.apk
# library R classes: ids that are not constants, as the AARs' own classes expect
aapt package -f -m --auto-add-overlay --non-constant-id -M "$manifest" -S "$base/src/main/res" "${resdirs[@]}" \
  -I "$framework" -J "$gen" -F "$apk" --extra-packages "$extra"
# the app's R with constant ids, so that switch cases on them compile
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$base/src/main/res" "${resdirs[@]}" \
  -I "$framework" -J "$gen"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=com.angussystems.connect100peachtree
PROPS
