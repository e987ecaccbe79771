#!/usr/bin/env bash
# Makes R and the resource apk with Debian's aapt, and puts the AARs' classes on the class path.
set -euo pipefail
t=target
rm -rf $t/aar-x && mkdir -p $t/aar-x $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=()
for a in $t/aar/*.aar; do
    d=$t/aar-x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
    if [ -d "$d/res" ]; then
        sed -i 's/<id name=/<item type="id" name=/g' "$d"/res/values*/*.xml 2>/dev/null || true
        res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J $t/generated-sources/r -F $t/resources.ap_
echo "android_resource_apk=$(pwd)/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
