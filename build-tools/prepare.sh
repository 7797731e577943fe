#!/usr/bin/env bash
# Android build steps Maven has no plugin for, run at generate-sources:
# unpack the AARs' classes onto the class path, link resources with Debian's aapt (R classes and the
# .ap_ Robolectric reads), then compile the compiled-Compose Java against its signature stubs and
# remap it onto the real libraries.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/aar-res $T/classes $T/generated-sources/r

# 1. AARs: classes (and bundled jars) into target/classes, resources (fixed for aapt 1) aside.
pkgs=()
for aar in $T/deps/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 2>/dev/null || true
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      cp -r "$dir/res" $T/aar-res/$name
      # aapt 1 knows neither <id name=".."/> nor the API 31 attribute android:lStar.
      find $T/aar-res/$name -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
        -e '/android:lStar/d' {} +
    fi
  fi
  if [ -d $T/aar-res/$name ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# 2. Resources: the app's res over every library's, one R class per package.
res_args=(-S src/main/res)
for d in $T/aar-res/*; do res_args+=(-S "$d"); done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I $FRAMEWORK --extra-packages "$extra" -J $T/generated-sources/r -F $T/app.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=pl.bravenor.spaceoddity
PROPS

# 3. Compiled-Compose Java: against compile-only stubs of the minified names, then remapped.
CP=$T/classes:$(cat $T/classpath.txt)
rm -rf $T/minified-raw && mkdir -p $T/minified-raw
javac -nowarn -encoding UTF-8 --release 17 -d $T/minified-raw -cp "$CP" \
  $(find stubs/minified src/minified/java -name "*.java") $(find $T/generated-sources/r -name R.java) \
  src/main/java/inject/Preconditions.java src/main/java/pl/bravenor/spaceoddity/ui/mainactivity/MainActivityViewModelName.java
java -cp "$T/tools/*" build-tools/Remap.java build-tools/minified.mapping $T/minified-raw $T/classes \
  $(cd src/minified/java && find . -name '*.java' | sed 's#^\./##; s#\.java$##')
