#!/usr/bin/env bash
# Does what Maven can't: unpacks the aars (classes into the class dirs), mends their resources for
# Debian's aapt v1, and runs aapt to make R.java and the resource apk that Robolectric loads.
# Arguments: build dir, framework-res.apk, main aars (':'-joined), all aars incl. test scope.
set -euo pipefail
target=$1 framework=$2 main=${3:-} all=${4:-}
base=$(cd "$(dirname "$0")/.." && pwd)
# Nothing to do when the resource apk is newer than the resources, the manifest, the pom and this script.
if [ -f "$target/resources.apk" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" \
        "$base/pom.xml" "$0" -newer "$target/resources.apk" | head -1)" ]; then
    exit 0
fi
work=$target/aars
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$work/ids/values"

res_dirs=() packages=()
IFS=: read -ra main_aars <<< "$main"
IFS=: read -ra all_aars <<< "$all"
for aar in "${all_aars[@]}"; do
    [ -n "$aar" ] || continue
    dir=$work/$(basename "$aar" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    dest=$target/test-classes
    for m in "${main_aars[@]}"; do [ "$m" = "$aar" ] && dest=$target/classes; done
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$dest" && jar xf "$j")
    done
    rm -rf "$dest/META-INF"
    [ "$dest" = "$target/classes" ] || continue
    if [ -d "$dir/res" ]; then
        # aapt v1: <id name=x/> is <item type="id" name=x/>; android: attrs take no format= here.
        find "$dir/res" -name '*.xml' -path '*values*' -exec perl -pi -e \
            's/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g; s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g; s/<attr\s+format="[^"]*"(\s+name="android:)/<attr$1/g' {} +
        res_dirs+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done

# Forward @id/ references in library layouts need every @+id name declared before use.
{
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" "$work"/*/res 2>/dev/null | sed 's/@+id\///' | sort -u |
        sed 's/.*/    <item type="id" name="&"\/>/'
    echo '</resources>'
} > "$work/ids/values/ids.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_dirs[@]}" -S "$work/ids" \
    --extra-packages "$extra" -m -J "$target/generated-sources/r" -F "$target/resources.apk"
