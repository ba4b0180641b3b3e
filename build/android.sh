#!/usr/bin/env bash
# Android steps that Maven has no plugin for here: unpacks the support library's AARs onto the
# class paths, links the app's resources with theirs through Debian's aapt2 (R classes and the
# resource package that Robolectric loads) and builds the empty native filter library.
set -euo pipefail
T=target
rm -rf "$T/aar" "$T/aapt2" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aapt2/lib" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/native"

for scope in compile test; do
    dest="$T/classes"
    [ "$scope" = test ] && dest="$T/test-classes"
    for aar in "$T/aars/$scope"/*.aar; do
        [ -f "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$T/aar/$scope/$name"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
        done
        if [ "$scope" = compile ] && [ -d "$dir/res" ]; then
            aapt2 compile --dir "$dir/res" -o "$T/aapt2/lib/$name.zip"
        fi
    done
done

aapt2 compile --dir src/main/res -o "$T/aapt2/app.zip"
libs=()
for zip in $(ls "$T"/aapt2/lib/*.zip | sort); do
    libs+=(-R "$zip")
done
aapt2 link -o "$T/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --java "$T/generated-sources/r" --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.v7.cardview:android.support.compat:android.support.coordinatorlayout \
    -A src/main/assets "${libs[@]}" -R "$T/aapt2/app.zip"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=media.tool.naturephotoframe.developer
PROPS

gcc -shared -fPIC -o "$T/native/libNativeImageProcessor.so" stubs/NativeImageProcessor.c
