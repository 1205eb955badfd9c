#!/usr/bin/env bash
# Builds <out dir>/android-ext.apk: a stub "android" package (id 0x01, via aapt -x) that declares every public
# framework attr newer than API 29 (e.g. android:lStar 0x01010647) at its real id, read from android-all-15's R$attr.
# Passed as a second -I to aapt v1 so that AAR declare-styleables naming android:lStar & co. link against API 29.
# Usage: make-android-ext.sh <out dir>   (gen-res.sh runs it into app/target/fwext; nothing prebuilt is kept)
set -euo pipefail
J=${ANDROID_ALL_JAR:-$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar}
D=$1; mkdir -p "$D/stub/res/values"; D=$(cd "$D" && pwd); cd "$D"
unzip -q -o "$J" 'android/R$attr.class'
javap -constants -cp . 'android.R$attr' | grep -oE "int [A-Za-z0-9_]+ = [0-9]+" | awk '{printf "%s 0x%08x\n", $2, $4}' \
  | awk '$2 > "0x01010606"' > new-attrs.txt   # 0x01010606 = last public attr of API 29
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > stub/AndroidManifest.xml
{ echo '<resources>'; while read -r n id; do
    echo "  <attr name=\"$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
    echo "  <public type=\"attr\" name=\"$n\" id=\"$id\"/>"; done < new-attrs.txt; echo '</resources>'; } > stub/res/values/attrs.xml
aapt package -f -x -M stub/AndroidManifest.xml -S stub/res -F android-ext.apk
