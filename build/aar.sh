#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the support library's AARs on the class path
# (Maven puts no AAR there), then makes R and the resources apk with aapt, and tells Robolectric where they are.
set -euo pipefail
t=$PWD/target
res=()
unpack() {  # unpack <aar dir> <classes dir>
    for aar in "$1"/*.aar; do
        d=$t/aar/x/$(basename "$aar" .aar)
        rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
        [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$2"
        [ ! -d "$d/res" ] || res+=(-S "$d/res")
    done
}
unpack "$t/aar/main" "$t/classes"
unpack "$t/aar/test" "$t/aar-test-classes"
mkdir -p "$t/generated-sources/r" "$t/aar-test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.v7.appcompat:android.support.v7.recyclerview \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/aar-test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=welsanor.photobackground.cutout
END
