#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources, from the project root).
# 1. Unpacks the AARs that dependency:copy-dependencies put in target/aar: their classes go into
#    target/classes (Maven puts no AAR on a class path), their resources are made readable for aapt v1.
# 2. Merges the app's and the libraries' resources with Debian's aapt into R (app and library packages,
#    one id table) and target/resources.ap_, and compiles R into target/classes, when a resource changed.
# 3. Lays out target/app-sources: src/main/java and stubs/ less the files named in build/excluded.txt.
# 4. Writes the test_config.properties that Robolectric reads for the manifest and the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=$root/target
mkdir -p "$t/classes" "$t/aar-x" "$t/gen"
stamp=$t/aar-x/.unpacked

# 1. AARs
if [ ! -f "$stamp" ] || [ -n "$(find "$t/aar" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  rm -rf "$t/aar-x"/*
  for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    d=$t/aar-x/$name
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
    if [ -d "$d/res" ]; then
      # aapt v1 reads neither <id name=...> nor format= on android: attributes in a styleable,
      # nor a forward @id/ reference in a layout.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]+)">[^<]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch "$stamp"
fi

# 2. Resources
res_stamp=$t/gen/.aapt
manifest=$root/src/main/AndroidManifest.xml
if [ ! -f "$res_stamp" ] || [ "$stamp" -nt "$res_stamp" ] || [ "$manifest" -nt "$res_stamp" ] \
   || [ -n "$(find "$root/src/main/res" "$root/src/main/assets" -newer "$res_stamp" | head -1)" ]; then
  libres=() pkgs=()
  for d in "$t"/aar-x/*/; do
    [ -d "$d/res" ] && libres+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  done
  rm -rf "$t/gen/r"
  mkdir -p "$t/gen/r" "$t/gen/r-classes"
  aapt package -f -m --auto-add-overlay --no-version-vectors -J "$t/gen/r" -M "$manifest" -S "$root/src/main/res" -A "$root/src/main/assets" "${libres[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}"):com.mapbox.mapboxsdk" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
  rm -rf "$t/gen/r-classes"
  mkdir -p "$t/gen/r-classes"
  find "$t/gen/r" -name R.java > "$t/gen/r-sources.txt"
  javac -nowarn -J-Xmx2g -encoding UTF-8 -d "$t/gen/r-classes" @"$t/gen/r-sources.txt"
  # the app's classes inline R's numbers: a new R makes javac compile them all again
  rm -rf "$t/maven-status/maven-compiler-plugin/compile"
  touch "$res_stamp"
fi
cp -r "$t/gen/r-classes/." "$t/classes/"

# 3. The compiled source tree
rm -rf "$t/app-sources"
mkdir -p "$t/app-sources"
cp -rs "$root/src/main/java/." "$t/app-sources/"
cp -rs "$root/stubs/." "$t/app-sources/"
{ grep -v -e "^#" -e "^\s*$" "$root/build/excluded.txt" || true; } | while read -r f; do rm -f "$t/app-sources/$f"; done

# 4. Robolectric's view of the app
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$t/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.sollavan.connectedcars.HCILConnectedCars
EOF
