#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (see ../shared BUILD-NOTES): unpacks the AARs that
# maven-dependency-plugin copied to target/aars, merges resources and makes R classes with Debian's aapt,
# and writes the Robolectric test config.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r" "$t/test-aar-classes"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/android" "$t/test-aar-classes"

res_args=()
for kind in main test; do
    for aar in "$t"/aars/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir="$t/aar/$(basename "$aar" .aar)"
        unzip -q -o "$aar" -d "$dir"
        dest="$t/classes"
        [ $kind = test ] && dest="$t/test-aar-classes"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && { unzip -q -o "$jar" -d "$dest" || [ $? = 11 ]; }
        done
        if [ $kind = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_args+=(-S "$dir/res")
        fi
    done
done

rm -f "$t/classes/META-INF/MANIFEST.MF" "$t/test-aar-classes/META-INF/MANIFEST.MF"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
    -A src/main/assets -J "$t/generated-sources/r" --output-text-symbols "$t/android" \
    -F "$t/android/resources.ap_"

# Each library package's R with the app's values, as the Android Gradle plugin writes it.
for dir in "$t"/aar/*/; do
    [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    echo "$pkg $dir"
done | sort -k1,1 | awk '{ files[$1] = files[$1] " " $2 "R.txt" } END { for (p in files) print p files[p] }' |
while read -r pkg files; do
    out="$t/generated-sources/r/${pkg//.//}"
    mkdir -p "$out"
    # shellcheck disable=SC2086
    awk -v pkg="$pkg" '
        NR == FNR { app[$2 " " $3] = $0; next }
        { key = $2 " " $3; if ((key in app) && !(key in seen)) { seen[key] = 1; lines[$2] = lines[$2] "\n" app[key] } }
        END {
            print "package " pkg ";\n\npublic final class R {"
            for (type in lines) {
                print "    public static final class " type " {"
                n = split(substr(lines[type], 2), ls, "\n")
                for (i = 1; i <= n; i++) {
                    split(ls[i], f, " ")
                    value = ls[i]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value)
                    print "        public static final " f[1] " " f[3] " = " value ";"
                }
                print "    }"
            }
            print "}"
        }' "$t/android/R.txt" $files > "$out/R.java"
done
