#!/usr/bin/env bash
# Build step run by Maven at generate-sources: puts the AARs' classes on the class path, builds the app's
# and the libraries' resources with Debian's aapt (v1) into target/resources.ap_ and R.java, writes the
# Robolectric config, and lays out the sources that the build compiles (all but those in excluded-sources.txt).
set -euo pipefail
base=$1; out=$2
aar=$out/aar; gen=$out/generated-sources/aapt; fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aar" "$out/classes" "$out/test-classes" "$gen"

unpack() { # $1 aar file, $2 classes dir
  local name; name=$(basename "$1" .aar); local d=$aar/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$1" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    touch "$d/.done"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' \
      'META-INF/versions/*' 'module-info.class' -d "$2"
  done
  return 0
}
stamp=$out/aar-unpacked.$(ls "$out"/aar-files "$out"/aar-test-files | md5sum | cut -c1-12).stamp
if [ ! -f "$stamp" ]; then
  rm -rf "$out/test-classes"; mkdir -p "$out/test-classes"
  for f in "$out"/aar-files/*.aar; do unpack "$f" "$out/classes"; done
  for f in "$out"/aar-test-files/*.aar; do [ -f "$out/aar-files/$(basename "$f")" ] || unpack "$f" "$out/test-classes"; done
  python3 "$base/tools/jetify.py" "$out/classes/com/alibaba"
  python3 "$base/tools/normalize_res.py" "$aar"
  touch "$stamp"
fi

# the app's resources and every library's res dir; R for the app's module packages and each library package
resdirs=(-S "$base/src/main/res")
pkgs=()
for f in "$out"/aar-files/*.aar; do
  d=$aar/$(basename "$f" .aar)
  [ -d "$d/res" ] && resdirs+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < "$base/tools/r-packages.txt"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.soldedor.sac' | paste -sd: -)
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" -A "$base/src/main/assets" \
  -I "$fw" -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
python3 "$base/tools/patch_r.py" "$gen"

cfg=$out/robolectric-config/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.soldedor.sac
PROPS

# the sources that the build compiles: src/main/java and stubs/lib, less the files in excluded-sources.txt
inc=$out/included-sources
rm -rf "$inc"; mkdir -p "$inc"
(cd "$base" && { find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^src/main/java/||' \
  | grep -vxF -f <(grep -v '^#' excluded-sources.txt | sed 's|^src/main/java/||' | sed '/^$/d') || true; } \
  | while read -r f; do mkdir -p "$inc/$(dirname "$f")"; ln -s "$base/src/main/java/$f" "$inc/$f"; done)
if [ -d "$base/stubs/lib" ]; then
  (cd "$base/stubs/lib" && find . -type f \( -name '*.kt' -o -name '*.java' \) | while read -r f; do
    mkdir -p "$inc/$(dirname "$f")"; ln -s "$base/stubs/lib/$f" "$inc/$f"; done)
fi
