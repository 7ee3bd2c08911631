#!/usr/bin/env bash
# Joins the unpacked AARs' classes into one jar, and runs Debian's aapt over the app's resources
# and every AAR's res/: R.java for the app and each library package, the resource APK, and
# Robolectric's test_config.properties. Called by the pom in generate-sources.
set -euo pipefail
base=$1
target=$2
aars=$target/aars
gen=$target/generated-sources/r
cfg=$target/generated-test-resources/robolectric/com/android/tools

# Each AAR that Maven copied is unpacked into a folder of its own name.
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
done

# Maven puts no AAR on a class path: every AAR's classes.jar (and libs/*.jar) is unpacked into
# the output folder, which javac and the tests have on theirs.
mkdir -p "$target/classes"
for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
  if [ -f "$jar" ]; then (cd "$target/classes" && jar xf "$jar"); fi
done
rm -rf "$target/classes/META-INF"

# aapt v1 rejects <id name="x"/> in values; the same id as an item links.
find "$aars" -path '*/res/values*' -name '*.xml' -exec \
  sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +

res_args=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

mkdir -p "$gen" "$cfg"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.welvalix.family.locator.phone.tracker
PROPS
