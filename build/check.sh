#!/usr/bin/env bash
# Compiles the given .kt and .java files against what the build has already made (target/classes) and the
# libraries (target/classpath.txt, written by `mvn compile`), into a scratch folder, and prints the errors.
# For bringing files into the build one by one without a full compile. Usage: bash build/check.sh [--res] FILE...
# --res first runs aapt on src/main/res as the build does, so that resources added since the last build are in R.
set -u
cd "$(dirname "$0")/.."
[ -f target/classpath.txt ] || { echo "run 'mvn -q compile' once first" >&2; exit 2; }
K=~/.m2/repository/org/jetbrains
kv=2.4.21
kc=$K/kotlin/kotlin-compiler-embeddable/$kv/kotlin-compiler-embeddable-$kv.jar
for a in kotlin-stdlib kotlin-script-runtime kotlin-daemon-embeddable kotlin-build-tools-api; do kc=$kc:$K/kotlin/$a/$kv/$a-$kv.jar; done
kc=$kc:$K/annotations/13.0/annotations-13.0.jar:$(ls $K/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar):$(ls $K/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar)
out=$(mktemp -d) rdir=$(mktemp -d)
if [ "${1:-}" = --res ]; then
  shift
  gen=$(mktemp -d)
  dirs=(); for d in target/aar-res/*/; do [ "$d" = target/aar-res/_android_attrs/ ] || dirs+=(-S "$d"); done
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${dirs[@]}" \
    -S target/aar-res/_android_attrs -I /usr/share/android-framework-res/framework-res.apk -J "$gen" >/dev/null || { rm -rf "$gen" "$out" "$rdir"; exit 1; }
  r=$(find "$gen" -name R.java)
  sed -i 's/public static final class \(\w*\) {/public static class \1 {/' "$r"
  javac -nowarn -d "$rdir" "$r" || exit 1
  rm -rf "$gen"
fi
cp=$rdir:target/classes:$(cat target/classpath.txt)
kt=() java=()
for f in "$@"; do case "$f" in *.kt) kt+=("$f");; *.java) java+=("$f");; esac; done
rc=0
if [ ${#kt[@]} -gt 0 ]; then
  java -Xmx3g -cp "$kc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -jvm-target 17 -no-stdlib -no-reflect \
    -Xplugin=$K/kotlin/kotlin-compose-compiler-plugin-embeddable/$kv/kotlin-compose-compiler-plugin-embeddable-$kv.jar \
    -Xplugin=$K/kotlin/kotlin-parcelize-compiler/$kv/kotlin-parcelize-compiler-$kv.jar \
    -Xplugin=$K/kotlin/kotlin-serialization-compiler-plugin-embeddable/$kv/kotlin-serialization-compiler-plugin-embeddable-$kv.jar \
    -Xnullability-annotations=@android.annotation:warn -module-name toyou-android -Xfriend-paths=target/classes -cp "$cp" -d "$out" "${kt[@]}" "${java[@]}" || rc=1
fi
if [ ${#java[@]} -gt 0 ] && [ $rc = 0 ]; then
  javac -nowarn -Xmaxerrs 10000 -XDshould-stop.ifError=FLOW -processorpath "$(tr ":" "\n" < target/classpath.txt | grep -m1 /lombok-)" -cp "$out:$cp" -d "$out" "${java[@]}" || rc=1
fi
rm -rf "$out" "$rdir"
exit $rc
