#!/usr/bin/env python3
"""Resource step of the Maven build (phase generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aar-files: its classes.jar and
   libs/*.jar into target/classes, its res/, R.txt and manifest into target/aar-res/<aar>.
2. Rewrites the AARs' res/ (written for aapt2) into a form that Debian's aapt v1 reads.
3. Runs aapt v1 against the API 29 framework-res.apk: target/resources.ap_ for Robolectric and
   R.java for the app's package, every library package that has resources and every package whose
   R the app's code reads as its own (they all get the app's full set).
4. Puts back into R.styleable the API 30+ framework attrs (android:lStar) that step 2 removed.
5. Writes com/android/tools/test_config.properties, which points Robolectric at the resources.
Usage: resources.py <project dir> <android-all jar>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1])
ANDROID_ALL = sys.argv[2]
TARGET = os.path.join(BASE, 'target')
AAR_FILES = os.path.join(TARGET, 'aar-files')
AAR_RES = os.path.join(TARGET, 'aar-res')
CLASSES = os.path.join(TARGET, 'classes')
GEN_R = os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'resources.ap_')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src', 'main', 'res')
ASSETS = os.path.join(BASE, 'src', 'main', 'assets')
APP_PACKAGE = 'com.rendazo.sscm'

# Packages whose R the app's code reads as its own R (each gets the app's full set of resources).
OWN_R_PACKAGES = """
com.qiyukf.unicorn com.rendazo.sscm.shop shop app.res4 com.rendazo.android.common com.mobile.auth
com.rendazo.sscm.component app.binding com.rendazo.sscm.community dorlerio app com.rendazo.sscm.im
com.bytedance.sdk.openadsdk libcommon sku res common com.rendazo.android.lib_common com.rendazo.sscm.sku
com.rendazo.sscm.network base ext app.resource com.rendazo.sscm.dorlerio com.rendazo.security player
com.rendazo.sscm.imagepreview resources
""".split()


def newer_than(paths, stamp):
    if not os.path.exists(stamp):
        return True
    t = os.path.getmtime(stamp)
    for p in paths:
        if os.path.isfile(p):
            if os.path.getmtime(p) > t:
                return True
        elif os.path.isdir(p):
            for d, dirs, files in os.walk(p):
                if os.path.getmtime(d) > t:
                    return True
                for f in files:
                    if os.path.getmtime(os.path.join(d, f)) > t:
                        return True
    return False


def unpack_aars():
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(AAR_RES, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(AAR_FILES, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(AAR_RES, name)
        stamp = os.path.join(out, '.unpacked')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar) \
                and open(stamp).readline().strip() == 'v3':
            continue
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
        entries = []
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for e in z.namelist():
                        if e.endswith(('.class', '.kotlin_module')) or (not e.endswith('/') and not e.startswith('META-INF/')):
                            z.extract(e, CLASSES)
                            entries.append(e)
        with open(stamp, 'w') as f:
            f.write('\n'.join(['v3'] + entries))
    # Drops what an earlier build compiled into target/classes (the AARs' classes stay), so that a class whose
    # source went back to the holding folder cannot satisfy the compilers from a stale .class file.
    # An AAR class whose top-level class a stub source replaces (stubs/*/java/<path>.java) goes too, nested ones with it.
    stubbed = {os.path.relpath(p, r)[:-5] for r in glob.glob(os.path.join(BASE, 'stubs', '*', 'java'))
               for p in glob.glob(os.path.join(r, '**', '*.java'), recursive=True)}
    keep = set()
    for stamp in glob.glob(os.path.join(AAR_RES, '*', '.unpacked')):
        keep.update(os.path.normpath(l) for l in open(stamp).read().split('\n')
                    if l and not (l.endswith('.class') and l[:-6].split('$')[0] in stubbed))
    for d, _, files in os.walk(CLASSES):
        for f in files:
            rel = os.path.normpath(os.path.relpath(os.path.join(d, f), CLASSES))
            if rel not in keep:
                os.remove(os.path.join(d, f))


# ---------------------------------------------------------------- normalising AAR resources

def framework_public():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    pub = set()
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\S+): flags=0x40000000', out):
        pub.add((m.group(1), m.group(2)))
    return pub


def android_attr_ids():
    out = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$attr'],
                         capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in
            re.finditer(r'public static final int (\w+) = (-?\d+);', out)}


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
            t = open(f, encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
                macros[m.group(1)] = m.group(2).strip()
    for _ in range(10):
        for k, v in list(macros.items()):
            macros[k] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    return macros


def normalise(public, removed_styleable_attrs):
    dirs = sorted(d for d in glob.glob(os.path.join(AAR_RES, '*', 'res')) if os.path.isdir(d))
    macros = collect_macros(dirs)
    out_dirs = []

    def pub_android(ref_type, name):
        return (ref_type, name) in public

    def fix_refs(t):
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        return t

    def android_ref_ok(value):
        for m in re.finditer(r'[@?]android:(?:(\w+)/)?([\w.]+)', value):
            typ = m.group(1) or 'attr'
            if not pub_android(typ, m.group(2)):
                return False
        return True

    for res in dirs:
        aar = os.path.basename(os.path.dirname(res))
        dst = os.path.join(TARGET, 'aar-res-norm', aar, 'res')
        shutil.rmtree(dst, ignore_errors=True)
        for folder in sorted(os.listdir(res)):
            src_folder = os.path.join(res, folder)
            if not os.path.isdir(src_folder) or api_level(folder) >= 30:
                continue
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            for f in os.listdir(src_folder):
                sp = os.path.join(src_folder, f)
                dp = os.path.join(dst, folder, f)
                if not f.endswith('.xml'):
                    shutil.copyfile(sp, dp)
                    continue
                t = open(sp, encoding='utf-8').read()
                t = fix_refs(t)
                if folder.startswith('values'):
                    t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
                    t = re.sub(r'<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
                    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                    t = re.sub(r'<id name="([^"]+)"\s*>[^<]*</id>', r'<item type="id" name="\1"/>', t)
                    t = re.sub(r'<overlayable.*?</overlayable>', '', t, flags=re.S)
                    t = re.sub(r'<staging-public-group.*?</staging-public-group>', '', t, flags=re.S)
                    t = re.sub(r'<dimen name="([^"]+)">([^<]*%p?)</dimen>',
                               r'<item name="\1" type="dimen" format="fraction">\2</item>', t)

                    def fix_styleable(m):
                        name, body = m.group(1), m.group(2)
                        seen = set()
                        parts = []
                        for am in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', body, re.S):
                            a = am.group(0)
                            an = re.search(r'name="([^"]+)"', a).group(1)
                            if an in seen:
                                continue
                            seen.add(an)
                            if an.startswith('android:'):
                                if not pub_android('attr', an[8:]):
                                    removed_styleable_attrs.append((name, an[8:]))
                                    continue
                                a = re.sub(r'\s+format="[^"]*"', '', a)
                                a = re.sub(r'<attr\b([^>]*?)>.*?</attr>', r'<attr\1/>', a, flags=re.S)
                            parts.append(a)
                        return '<declare-styleable name="%s">%s</declare-styleable>' % (name, '\n'.join(parts))
                    t = re.sub(r'<declare-styleable name="([^"]+)"\s*>(.*?)</declare-styleable>', fix_styleable, t,
                               flags=re.S)

                    def fix_item(m):
                        item = m.group(0)
                        nm = re.search(r'name="android:([\w.]+)"', item)
                        if nm and not pub_android('attr', nm.group(1)):
                            return ''
                        if not android_ref_ok(item):
                            return ''
                        return item
                    t = re.sub(r'<item\b[^>]*?(?:/>|>[^<]*</item>)', fix_item, t)
                else:
                    t = t.replace('"@id/', '"@+id/')

                    def fix_attr(m):
                        if not pub_android('attr', m.group(1)) or not android_ref_ok(m.group(2)):
                            return ''
                        return m.group(0)
                    t = re.sub(r'\s+android:([\w]+)="([^"]*)"', fix_attr, t)
                    t = re.sub(r'\s+\w+="[?@]android:[^"]*"',
                               lambda m: m.group(0) if android_ref_ok(m.group(0)) else '', t)
                open(dp, 'w', encoding='utf-8').write(t)
        if os.path.isdir(dst):
            out_dirs.append(dst)
    return out_dirs


def library_symbols():
    """package -> {(type, name)} from each AAR's R.txt."""
    out = {}
    for man in glob.glob(os.path.join(AAR_RES, '*', 'AndroidManifest.xml')):
        rtxt = os.path.join(os.path.dirname(man), 'R.txt')
        m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
        if m and os.path.exists(rtxt):
            syms = out.setdefault(m.group(1), set())
            for line in open(rtxt, encoding='utf-8'):
                f = line.split()
                if len(f) >= 3:
                    syms.add((f[1], f[2]))
    return out


def trim_r(path, symbols):
    """Drops the comments of an R.java and, for a library package, the fields its R.txt lacks."""
    t = open(path, encoding='utf-8').read()
    t = re.sub(r'/\*.*?\*/', '', t, flags=re.S)
    out, typ, skip = [], None, False
    for line in t.split('\n'):
        s = line.strip()
        if not s:
            continue
        m = re.match(r'public static final class (\w+) \{', s)
        if m:
            typ = m.group(1)
            out.append(line)
            continue
        if skip:
            if s.endswith('};'):
                skip = False
            continue
        m = re.match(r'public static final int(?:\[\])? (\w+) ?=', s)
        if m and symbols is not None and (typ, m.group(1)) not in symbols:
            skip = s.endswith('{') or ('{' in s and not s.endswith('};'))
            continue
        out.append(line)
    open(path, 'w', encoding='utf-8').write('\n'.join(out) + '\n')


def extra_packages():
    pkgs = set(OWN_R_PACKAGES)
    for man in glob.glob(os.path.join(AAR_RES, '*', 'AndroidManifest.xml')):
        rtxt = os.path.join(os.path.dirname(man), 'R.txt')
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
        if m:
            pkgs.add(m.group(1))
    pkgs.discard(APP_PACKAGE)
    return sorted(pkgs)


# ---------------------------------------------------------------- R.java patch

def patch_styleables(removed, attr_ids):
    if not removed:
        return
    wanted = {}
    for styleable, attr in removed:
        if attr in attr_ids:
            wanted.setdefault(styleable, set()).add(attr)
    for rjava in glob.glob(os.path.join(GEN_R, '**', 'R.java'), recursive=True):
        t = open(rjava, encoding='utf-8').read()
        changed = False
        for styleable, attrs in wanted.items():
            am = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % re.escape(styleable), t)
            if not am:
                continue
            ids = [int(x, 16) for x in re.findall(r'0x([0-9a-fA-F]+)', am.group(2))]
            consts = {m.group(1): int(m.group(2)) for m in
                      re.finditer(r'public static final int %s_(\w+) ?= ?(\d+);' % re.escape(styleable), t)}
            by_index = {v: k for k, v in consts.items()}
            named = [(ids[i], by_index.get(i)) for i in range(len(ids))]
            for a in attrs:
                named.append((attr_ids[a], 'android_' + a))
            named.sort(key=lambda x: x[0])
            arr = ', '.join('0x%08x' % i for i, _ in named)
            t = t[:am.start()] + am.group(1) + '\n            ' + arr + '\n        ' + am.group(3) + t[am.end():]
            for idx, (_, n) in enumerate(named):
                if n is None:
                    continue
                pat = r'public static final int %s_%s ?= ?\d+;' % (re.escape(styleable), n)
                line = 'public static final int %s_%s = %d;' % (styleable, n, idx)
                if re.search(pat, t):
                    t = re.sub(pat, line, t)
                else:
                    t = t.replace(am.group(1), line + '\n        ' + am.group(1), 1)
            changed = True
        if changed:
            open(rjava, 'w', encoding='utf-8').write(t)


def write_test_config():
    d = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % APK)
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_merged_assets=%s\n' % ASSETS)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def main():
    unpack_aars()
    write_test_config()
    stamp = APK
    inputs = [APP_RES, MANIFEST, AAR_FILES, ASSETS, os.path.abspath(__file__)]
    if not newer_than(inputs, stamp) and os.path.isdir(GEN_R):
        return
    removed = []
    norm_dirs = normalise(framework_public(), removed)
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-S', APP_RES]
    for d in norm_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['-J', GEN_R, '--extra-packages', ':'.join(extra_packages()), '-F', APK + '.tmp']
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    os.replace(APK + '.tmp', APK)
    patch_styleables(removed, android_attr_ids())
    libs = library_symbols()
    for rjava in glob.glob(os.path.join(GEN_R, '**', 'R.java'), recursive=True):
        pkg = os.path.relpath(os.path.dirname(rjava), GEN_R).replace(os.sep, '.')
        trim_r(rjava, libs.get(pkg) if pkg not in OWN_R_PACKAGES and pkg != APP_PACKAGE else None)


if __name__ == '__main__':
    main()
