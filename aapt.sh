#!/bin/bash
# Run by Maven before compiling: unpacks the AARs copied to target/aar, puts their classes on the
# class path, and has aapt link the resources into target/app.apk and write the AARs' R classes.
# The committed R.java stays the app's R; the public.xml made from it pins its ids.
set -e
cd "$(dirname "$0")/target"
rm -rf res gen && mkdir -p classes gen && cp -r ../src/main/res res
{
    echo '<resources>'
    awk '/static final class/{t=$5} /static int/{n=$4; if(t=="style")gsub(/_/,".",n); if(t=="id")print "<item type=\"id\" name=\""n"\"/>"; printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n",t,n,$6}' ../src/main/java/com/pelsaren/app/R.java
    echo '</resources>'
} > res/values/public.xml
for aar in aar/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && resDirs="$resDirs -S $dir/res"
    [ -s "$dir/R.txt" ] && packages="$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml -S res $resDirs \
    -I /usr/share/android-framework-res/framework-res.apk -J gen --extra-packages "${packages#:}" -F app.apk
rm gen/com/pelsaren/app/R.java
javac -d classes $(find gen -name R.java)
