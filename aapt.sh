#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the aar libraries' classes, compiles the
# app's resources with theirs by Debian's aapt into R classes and the resource apk, and tells
# Robolectric where that apk and the manifest are.
set -euo pipefail
t=target
rm -rf $t/aar $t/gen-res $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/gen-res/values $t/generated-sources/r
res=()
packages=()
for aar in $t/aars/*/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    case $aar in */test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d $out
    done
    if [ $out = $t/classes ] && [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# What Debian's aapt 1 rejects in the libraries' resources: <id name=".."/> and format= on
# attributes of the android namespace; forward @+id references are declared up front.
find $t/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr[^>]*name="android:/s#[[:space:]]format="[^"]*"##' {} +
{
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $t/aar/*/res | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'
} > $t/gen-res/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $t/gen-res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/boyshairstyle.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/boyshairstyle.ap_
android_custom_package=com.prinovik.boyshairstyle
EOF
