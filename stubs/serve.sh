#!/usr/bin/env bash
# Stand-in for the download server, an outside program: lays out target/stubs (the index, each version's
# library list with the jars' real sha1, the stand-in client's jar, a natives jar, a banner) and serves it
# on 127.0.0.1:8080 with python3's http.server. Beta's banner is left out on purpose.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/stubs
rm -rf "$out" && mkdir -p "$out"/{build,natives,jars,banners,versions/alpha,versions/beta}

javac -d "$out/build" stubs/StandInClient.java
jar --create --file "$out/jars/client.jar" -C "$out/build" .
echo "placeholder for a native library" > "$out/natives/liblwjgl.so"
sha1sum "$out/natives/liblwjgl.so" | cut -d' ' -f1 > "$out/natives/liblwjgl.so.sha1"
jar --create --no-manifest --file "$out/jars/natives.jar" -C "$out/natives" .

artifact() {
    echo "{\"path\": \"stub/$1\", \"url\": \"http://127.0.0.1:8080/jars/$1\", \"sha1\": \"$(sha1sum "$out/jars/$1" | cut -d' ' -f1)\"}"
}
list="[{\"name\": \"client\", \"downloads\": {\"artifact\": $(artifact client.jar)}},
 {\"name\": \"natives\", \"downloads\": {\"nativeArtifact\": $(artifact natives.jar)}}]"
for version in alpha/1.0 alpha/1.1 beta/2.0; do echo "$list" > "$out/versions/$version.json"; done

cp stubs/index.json "$out/"
cp stubs/banner.png "$out/banners/alpha.png"
exec python3 -m http.server 8080 --bind 127.0.0.1 --directory "$out"
