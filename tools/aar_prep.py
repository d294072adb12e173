#!/usr/bin/env python3
"""Build-time AAR support for a Maven Android build (run by exec-maven-plugin in generate-sources).

1. unzips classes.jar (+ libs/*.jar) of every AAR of the copy-aars execution into target/classes
   (and of copy-test-aars into target/test-classes): kotlinc, javac and surefire all see them there;
2. copies each AAR's res/ and patches what aapt v1 + the API-29 framework-res.apk cannot take
   (android: attrs newer than API 29, format= on android: attrs in styleables, duplicate styleable
   attrs, forward @id refs, -v30+ resource dirs);
3. runs aapt v1: R.java for the manifest package + every AAR package + --extra-packages,
   and the compiled resource apk that Robolectric loads (binary resources mode); packages whose R is a
   source file of the project (--source-r-packages) get none: res/values/public.xml pins their ids;
4. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
"""
import argparse, glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
FRAMEWORK_API = 29
NS = "{http://maven.apache.org/POM/4.0.0}"


def log(*a):
    print("[aar_prep]", *a, flush=True)


def aars_from_pom(pom, execution_id):
    """AAR file names of a maven-dependency-plugin copy execution, in pom order."""
    root = ET.parse(pom).getroot()
    for ex in root.iter(NS + "execution"):
        if ex.findtext(NS + "id") == execution_id:
            return [f"{it.findtext(NS + 'artifactId')}-{it.findtext(NS + 'version')}.aar"
                    for it in ex.iter(NS + "artifactItem") if it.findtext(NS + "type") == "aar"]
    return []


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        names = set(z.namelist())
        jars = [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for j in jars:
            import io
            with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
                for m in cj.infolist():
                    if m.is_dir() or m.filename in ("META-INF/MANIFEST.MF", "module-info.class") \
                            or m.filename.startswith("META-INF/versions/"):
                        continue
                    cj.extract(m, dest)


def framework_attrs(work):
    cache = os.path.join(work, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"\bandroid:attr/(\w+):", out)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    return set(open(cache).read().split())


VQ = re.compile(r"-v(\d+)$")


def fix_res(res, fw, local_attrs):
    """Patch one AAR res dir in place for aapt v1 + API-29 framework."""
    for d in sorted(os.listdir(res)):
        m = VQ.search(d)
        if m and int(m.group(1)) > FRAMEWORK_API:
            shutil.rmtree(os.path.join(res, d))  # values-v31 etc.: API>29 refinements
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        kind = os.path.basename(os.path.dirname(path)).split("-")[0]
        s = open(path, encoding="utf-8").read()
        o = s
        if kind == "values":
            # <id name="x"/> (newer tag) -> <item type="id" name="x"/>
            s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            # <dimen>30%</dimen> (aapt2 only) -> fraction item
            s = re.sub(r'<dimen name="([^"]+)">\s*([0-9.]+%p?)\s*</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            if "<macro" in s:
                log("WARNING: <macro> (aapt2 only) in", path)

            # <attr format=".." name="android:x"/> inside styleables: no format allowed on android: attrs;
            # android: attrs the API-29 framework lacks become a local attr with the same R field name
            def attr_ref(m):
                name = re.search(r'name="android:(\w+)"', m.group(0)).group(1)
                if name in fw:
                    return f'<attr name="android:{name}"/>'
                local_attrs.add(name)
                return f'<attr name="android_{name}"/>'
            s = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="android:\w+"(?:\s+format="[^"]*")?\s*/>', attr_ref, s)

            # duplicate <attr> in one declare-styleable
            def dedupe(m):
                seen, out = set(), []
                for line in m.group(0).split("\n"):
                    a = re.search(r'<attr\s[^>]*name="([^"]+)"[^>]*/>', line)
                    if a:
                        if a.group(1) in seen:
                            continue
                        seen.add(a.group(1))
                    out.append(line)
                return "\n".join(out)
            s = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, s, flags=re.S)

            # style items for framework attrs newer than API 29: drop
            def item(m):
                return m.group(0) if m.group(1) in fw else ""
            s = re.sub(r'<item name="android:(\w+)"\s*>.*?</item>', item, s, flags=re.S)
            s = re.sub(r'<item name="android:(\w+)"\s*/>', item, s)
        else:
            # XML files: android: attributes newer than API 29: drop
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw else "", s)
            s = s.replace('"@id/', '"@+id/')  # aapt v1 wants ids declared before use
        if s != o:
            with open(path, "w", encoding="utf-8") as f:
                f.write(s)


def main():
    ap = argparse.ArgumentParser()
    for a in ("pom", "aars", "classes", "test-classes", "work", "manifest", "res", "assets", "gen", "apk",
              "extra-packages", "application-id"):
        ap.add_argument("--" + a, required=True)
    ap.add_argument("--source-r-packages", default="")
    args = ap.parse_args()

    main_aars = [os.path.join(args.aars, "main", n) for n in aars_from_pom(args.pom, "copy-aars")]
    test_aars = [os.path.join(args.aars, "test", n) for n in aars_from_pom(args.pom, "copy-test-aars")]

    # skip everything when nothing changed since the last run
    h = hashlib.sha256()
    for p in main_aars + test_aars + [args.manifest, args.pom, __file__]:
        h.update(f"{p}:{os.path.getsize(p)}:{os.path.getmtime(p)}\n".encode())
    for p in sorted(glob.glob(os.path.join(args.res, "**", "*"), recursive=True)):
        h.update(f"{p}:{os.path.getmtime(p)}\n".encode())
    stamp = os.path.join(args.work, "stamp")
    digest = h.hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(args.apk) \
            and os.path.isdir(args.classes):
        log("up to date")
        return

    shutil.rmtree(args.work, ignore_errors=True)
    os.makedirs(args.work)
    fw = framework_attrs(args.work)

    # 1. classes
    for aar in main_aars:
        unpack_classes(aar, args.classes)
    for aar in test_aars:
        unpack_classes(aar, args.test_classes)
    log(f"unpacked classes of {len(main_aars)} AARs into {args.classes}, {len(test_aars)} into {args.test_classes}")

    # 2. res
    res_dirs, packages, local_attrs = [], [], set()
    for i, aar in enumerate(main_aars):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(args.work, f"{i:03d}-{name}")
        with zipfile.ZipFile(aar) as z:
            pkg = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
            members = [m for m in z.namelist() if m.startswith("res/") and not m.endswith("/")]
            for m in members:
                z.extract(m, dest)
        packages.append(pkg)
        if os.path.isdir(os.path.join(dest, "res")):
            fix_res(os.path.join(dest, "res"), fw, local_attrs)
            res_dirs.append(os.path.join(dest, "res"))
    # local stand-ins for android: attrs the framework lacks (keeps e.g. R.styleable.ColorStateListItem_android_lStar)
    fixes = os.path.join(args.work, "fixes", "res", "values")
    os.makedirs(fixes)
    with open(os.path.join(fixes, "values.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for a in sorted(local_attrs):
            f.write(f'    <attr name="android_{a}" />\n')
        f.write("</resources>\n")
    if local_attrs:
        log("android: attrs missing from API 29 replaced by local attrs:", " ".join(sorted(local_attrs)))

    # app res: aapt v1 has no "navigation" resource type: graphs go to res/xml, @navigation/ -> @xml/,
    # and R.navigation is added back to R.java after aapt (same ids as R.xml)
    app_res = os.path.join(args.work, "app-res")
    nav_names = []
    if os.path.isdir(args.res):
        shutil.copytree(args.res, app_res)
        for d in glob.glob(os.path.join(app_res, "navigation*")):
            xd = d.replace(os.sep + "navigation", os.sep + "xml", 1)
            os.makedirs(xd, exist_ok=True)
            for f in os.listdir(d):
                nav_names.append(f[:-4])
                shutil.move(os.path.join(d, f), os.path.join(xd, f))
            os.rmdir(d)
        for path in glob.glob(os.path.join(app_res, "*", "*.xml")):
            t = open(path, encoding="utf-8").read()
            u = t.replace("@navigation/", "@xml/")
            if "/values" not in path:
                u = u.replace('"@id/', '"@+id/')  # forward refs (nav graphs, layouts): aapt v1 wants @+id
            if u != t:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(u)

    # 3. aapt
    manifest_pkg = re.search(r'package="([^"]+)"', open(args.manifest).read()).group(1)
    extra = [p for p in dict.fromkeys(packages + [p for p in args.extra_packages.split(":") if p])
             if p != manifest_pkg and p not in args.source_r_packages.split(":")]
    shutil.rmtree(args.gen, ignore_errors=True)
    os.makedirs(args.gen)
    # manifest for aapt and Robolectric: package = applicationId (Android rejects a package without a dot,
    # like "app"; and the resource table takes its name, so getIdentifier(name, type, packageName) works),
    # relative class names expanded against the namespace (= the R package, given to aapt as custom package)
    mtext = re.sub(r'(android:name=")\.', r"\g<1>" + manifest_pkg + ".", open(args.manifest).read())
    mtext = re.sub(r'package="[^"]+"', f'package="{args.application_id}"', mtext, count=1)
    merged_manifest = os.path.join(args.work, "AndroidManifest.xml")
    with open(merged_manifest, "w") as f:
        f.write(mtext)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--custom-package", manifest_pkg, "-M", merged_manifest, "-I", FRAMEWORK, "-J", args.gen, "-F", args.apk,
           ]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in res_dirs + [os.path.dirname(fixes)]:
        cmd += ["-S", d]
    if os.path.isdir(args.assets):
        cmd += ["-A", args.assets]
    log(f"aapt package: {len(res_dirs)} AAR res dirs, {len(extra)} extra packages")
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")

    # R for the manifest package only; every other package gets a tiny R whose nested classes extend it
    # (JVM field resolution walks superclasses, so library bytecode reading androidx/core/R$styleable.X works)
    rj = os.path.join(args.gen, *manifest_pkg.split("."), "R.java")
    t = open(rj).read()
    t = re.sub(r"/\*\*.*?\*/\s*", "", t, flags=re.S)  # javadoc: 2.4 MB -> far less
    t = t.replace("public static final class", "public static class")
    if nav_names:  # R.navigation.X = R.xml.X
        fields = "".join(f"        public static final int {n}=xml.{n};\n" for n in sorted(set(nav_names)))
        t = re.sub(r"\n}\s*$", "\n    public static class navigation {\n" + fields + "    }\n}\n", t)
    with open(rj, "w") as f:
        f.write(t)
    kinds = re.findall(r"public static class (\w+) \{", t)
    for pkg in extra:
        d = os.path.join(args.gen, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n" +
                    "".join(f"    public static final class {k} extends {manifest_pkg}.R.{k} {{}}\n" for k in kinds) + "}\n")
    log(f"R.java: {manifest_pkg} + {len(extra)} packages extending it")

    # 4. Robolectric binary resources
    tc = os.path.join(args.test_classes, "com", "android", "tools")
    os.makedirs(tc, exist_ok=True)
    os.makedirs(args.assets, exist_ok=True)
    with open(os.path.join(tc, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.abspath(merged_manifest)}\n"
                f"android_merged_assets={os.path.abspath(args.assets)}\n"
                f"android_resource_apk={os.path.abspath(args.apk)}\n"
                f"android_custom_package={manifest_pkg}\n")
    with open(stamp, "w") as f:
        f.write(digest)
    log("done")


if __name__ == "__main__":
    main()
