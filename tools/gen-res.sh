#!/usr/bin/env bash
# Builds the resources APK and the R classes with Debian's aapt v1 (apt-get install aapt android-framework-res).
# Usage: gen-res.sh [app module dir] [dir of unpacked AARs] [aar-order file]
#   defaults: <repo>/app  <repo>/android-libs/target/aars  <repo>/android-libs/aar-order.txt
#   (the AARs are unpacked by `mvn -q -B install -pl android-libs`; `bash tools/gen-res.sh` alone is the aapt check)
# Inputs: the app's manifest and res (<repo>/src/main), uiCompose's res (package com.nextidea.uiCompose), every AAR's
# res in consumers-first order (the first -S wins), framework-res.apk (API 29) and android-ext.apk (newer public attrs,
# built here by make-android-ext.sh). Outputs in <app module>/target:
#   resources.ap_            the compiled resources + manifest (Robolectric's binary resources)
#   generated-sources/r/     R.java of ru.syvevo.rbforecasts (from aapt), and one R.java per library package and
#                            com.nextidea.uiCompose, each from its own R.txt with the app's ids (tools/lib-r.py)
#   aapt/R.txt               the app's symbols (aapt --output-text-symbols)
#   test-classes/com/android/tools/test_config.properties   read by Robolectric
set -euo pipefail
TOOLS=$(cd "$(dirname "$0")" && pwd); ROOT=$(dirname "$TOOLS")
APP=$(cd "${1:-$ROOT/app}" && pwd); AARS=${2:-$ROOT/android-libs/target/aars}; ORDER=${3:-$ROOT/android-libs/aar-order.txt}
MANIFEST=$ROOT/src/main/AndroidManifest.xml; APP_RES=$ROOT/src/main/res
UIC=$ROOT/uiCompose/src/main
FW=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
MAXV=${MAX_RES_API:-29}   # framework-res.apk is API 29: AAR folders qualified -v30+ are dropped
# Packages whose R is committed with fixed ids (their resources are in the app's res/values/public.xml)
KEEP_R=com.holix.android.bottomsheetdialog.compose
T=$APP/target; OUT=$T/aapt; GEN=$T/generated-sources/r
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# 1. android-ext.apk (once per clean build)
FW_EXT=$T/fwext/android-ext.apk
[ -s "$FW_EXT" ] || bash "$TOOLS/make-android-ext.sh" "$T/fwext" >/dev/null

# 2. the AARs' res, staged (v30+ dropped) and rewritten for aapt v1 (fix-res.pl); kept while the order file, the
#    unpacked AARs' res folders and fix-res.pl are unchanged
STAGE=$OUT/aar-res; SARGS=(); LIBS=()
SIG=$( { cat "$ORDER" "$TOOLS/fix-res.pl"; stat -c '%n %Y' "$AARS"/*/res 2>/dev/null; } | md5sum | cut -d' ' -f1)
if [ "$(cat "$STAGE/.done" 2>/dev/null)" != "$SIG" ]; then
  rm -rf "$STAGE"; mkdir -p "$STAGE"; : > "$OUT/dropped.txt"; i=0
  while IFS=: read -r g a v t; do
    [ "$t" = aar ] || continue; d="$AARS/$g.$a"; [ -d "$d/res" ] || continue
    i=$((i+1)); dst="$STAGE/$(printf %03d $i)-$a"; mkdir -p "$dst"
    for q in "$d"/res/*/; do [ -d "$q" ] || continue
      q=$(basename "$q")
      if [[ $q =~ -v([0-9]+)$ ]] && (( ${BASH_REMATCH[1]} > MAXV )); then echo "drop $a/res/$q" >> "$OUT/dropped.txt"; continue; fi
      cp -r "$d/res/$q" "$dst/"
    done
  done < "$ORDER"
  perl "$TOOLS/fix-res.pl" "$STAGE"
  echo "$SIG" > "$STAGE/.done"
fi
for dst in "$STAGE"/*/; do SARGS+=(-S "${dst%/}"); done
# library packages with a non-empty R.txt: "package R.txt" lines for lib-r.py
while IFS=: read -r g a v t; do
  [ "$t" = aar ] || continue; d="$AARS/$g.$a"
  [ -s "$d/R.txt" ] || continue; p=$(pkg_of "$d/AndroidManifest.xml")
  [ -n "$p" ] && [ "$p" != "$KEEP_R" ] && LIBS+=("$p $d/R.txt")
done < "$ORDER"

# 3. uiCompose's own symbols (its res alone), so that its R lists only its resources (if its res alone does not
#    link, e.g. it names a library's resource, aapt writes its R in full: --extra-packages)
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/uiCompose"
UARGS=(); XARGS=()
if [ -d "$UIC/res" ]; then
  UARGS=(-S "$UIC/res")
  if aapt package -f -m --auto-add-overlay -M "$UIC/AndroidManifest.xml" -S "$UIC/res" -I "$FW" -I "$FW_EXT" \
       -J "$OUT/uiCompose" --output-text-symbols "$OUT/uiCompose" 2> "$OUT/uiCompose/aapt.log"; then
    LIBS+=("$(pkg_of "$UIC/AndroidManifest.xml") $OUT/uiCompose/R.txt")
  else
    echo "gen-res: uiCompose's res alone does not link (see $OUT/uiCompose/aapt.log): its R is written in full" >&2
    XARGS=(--extra-packages "$(pkg_of "$UIC/AndroidManifest.xml")")
  fi
fi

# 4. navigation graphs: aapt v1 knows no res/navigation folder. It is skipped (--ignore-assets) and each graph becomes
#    xml/navigation_<name>.xml plus a values alias <item type="navigation" name="<name>">, so R.navigation.<name> and
#    @navigation/<name> resolve to the graph (Resources.getXml follows the alias). Errors name the copy in $NAV.
NAV=$OUT/nav-res; rm -rf "$NAV"; NARGS=()
if [ -d "$APP_RES/navigation" ]; then
  mkdir -p "$NAV/xml" "$NAV/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for f in "$APP_RES"/navigation/*.xml; do
      n=$(basename "$f" .xml); cp "$f" "$NAV/xml/navigation_$n.xml"
      echo "    <item type=\"navigation\" name=\"$n\">@xml/navigation_$n</item>"
    done; echo '</resources>'; } > "$NAV/values/navigation.xml"
  NARGS=(-S "$NAV")
fi
IGNORE='!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:!<dir>navigation'

# 5. the app: resources.ap_, the app's R.java and its R.txt (no --extra-packages: aapt v1 would write a full R each)
ASSETS=$ROOT/src/main/assets; [ -d "$ASSETS" ] || { ASSETS=$T/assets; mkdir -p "$ASSETS"; }
aapt package -f -m --auto-add-overlay --no-crunch --ignore-assets "$IGNORE" \
  -M "$MANIFEST" -S "$APP_RES" "${NARGS[@]}" "${UARGS[@]}" "${SARGS[@]}" -A "$ASSETS" \
  -I "$FW" -I "$FW_EXT" -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$OUT" "${XARGS[@]}" ${AAPT_EXTRA:-}

# 6. one R.java per library package, from its own R.txt, with the app's ids
printf '%s\n' "${LIBS[@]}" | python3 "$TOOLS/lib-r.py" "$OUT/R.txt" "$GEN" "$(pkg_of "$MANIFEST")"

# 7. Robolectric's binary-resources mode reads this from the test class path
CFG=$T/test-classes/com/android/tools; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOP
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$(pkg_of "$MANIFEST")
EOP
