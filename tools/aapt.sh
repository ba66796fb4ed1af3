#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, compiles the app's resources with the
# libraries' through Debian's aapt into target/resources.ap_, and writes each library's R class.
# Arguments: the build directory, the folder for the library R sources.
set -eu
target=$1 gen=$2
base=$(cd "$(dirname "$0")/.." && pwd)
out=$target/aar
mkdir -p "$out" "$target/classes" "$gen" "$target/aapt"
sources=(-S "$base/src/main/res")
for aar in "$target"/aars/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 1 ]; }
    done
    if [ -d "$dir/res" ]; then
      # Forms that aapt v1 does not read, written as it does.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    fi
  fi
  [ -d "$dir/res" ] && sources+=(-S "$dir/res")
done

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${sources[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/aapt" \
  --output-text-symbols "$target/aapt" -F "$target/resources.ap_"

# Each library's R: its own symbols, with the numbers of the merged table.
for dir in "$out"/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  mkdir -p "$gen/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; $1 = $2 = $3 = ""; merged[key] = substr($0, 4); next }
    ($2 " " $3) in merged {
      if (!($2 in seen)) { seen[$2] = 1; types[++n] = $2 }
      body[$2] = body[$2] "    public static " $1 " " $3 " = " merged[$2 " " $3] ";\n"
    }
    END {
      print "package " pkg ";\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
      print "}"
    }' "$target/aapt/R.txt" "$dir/R.txt" > "$gen/${pkg//.//}/R.java"
done

mkdir -p "$target/classes/com/android/tools"
echo "android_resource_apk=$target/resources.ap_" > "$target/classes/com/android/tools/test_config.properties"
