#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aars, puts their classes into target/classes, and compiles the app's res/ with theirs
# through Debian's aapt into target/resources.apk. The libraries' R classes go to
# target/generated-sources/r; the app keeps its own hand-written R.java. Robolectric finds the
# apk and the manifest through com/android/tools/test_config.properties.
set -euo pipefail
framework=$1
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools src/main/assets
res=() packages=()
for aar in $t/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
    done
    if [ -d "$d/res" ]; then
        # aapt 1 rejects the short form <id name="x"/>.
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I "$framework" -J $t/generated-sources/r \
    --custom-package "${packages[0]}" --extra-packages "$extra" \
    -F $t/resources.apk
# public.xml had anim compiled as type 2; give it type 1 as in R.java, and attr type 2.
python3 swap-types.py $t/resources.apk
find $t/generated-sources/r -name R.java -exec sed -i 's/0x7f01/0x7fXX/g; s/0x7f02/0x7f01/g; s/0x7fXX/0x7f02/g' {} +
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_merged_assets=$PWD/src/main/assets
PROPS
