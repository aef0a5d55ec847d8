#!/usr/bin/env python3
"""Android steps of the Maven build (no Android SDK): unpacks the AARs that Maven copied,
compiles the resources with Debian's aapt against framework-res.apk and writes R for the app
and every AAR package.

Usage: python3 build/android.py <target dir>
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
APP_PACKAGE = 'com.pelridex.mersal'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MAX_API = 29  # framework-res.apk's level: newer resource folders are left out


def unpack_aars():
    """Each AAR: its classes into target/classes (test-only ones into target/test-classes),
    its res/ and R.txt kept under target/aar/<name>."""
    libs = []
    for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
        folder = os.path.join(TARGET, 'aars', scope)
        if not os.path.isdir(folder):
            continue
        main_names = set(os.listdir(os.path.join(TARGET, 'aars', 'main'))) if scope == 'test' else set()
        for name in sorted(os.listdir(folder)):
            if not name.endswith('.aar') or name in main_names:
                continue
            out = os.path.join(TARGET, 'aar', name[:-4])
            with zipfile.ZipFile(os.path.join(folder, name)) as z:
                if not os.path.isdir(out):
                    z.extractall(out)
            for jar in [os.path.join(out, 'classes.jar')] + \
                    [os.path.join(out, 'libs', j) for j in sorted(os.listdir(os.path.join(out, 'libs')))
                     if j.endswith('.jar')] if os.path.isdir(os.path.join(out, 'libs')) else \
                    [os.path.join(out, 'classes.jar')]:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for e in z.namelist():
                            if (e.endswith('.class') and not e.startswith('META-INF/')) or e.endswith('.kotlin_module'):
                                z.extract(e, os.path.join(TARGET, classes))
            manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            libs.append((package, out))
    return libs


def api_of(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def fix_values(text, ids):
    """Rewrites the values XML that aapt v1 rejects."""
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = MACRO.sub(lambda m: MACROS[m.group(1)], text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'<item name="android:windowSplashScreen[^"]*">[^<]*</item>', '', text)
    text = re.sub(r'@android:color/system_[a-z0-9_]+', '#FF808080', text)

    def styleable(m):
        body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', m.group(0))
        body = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', body)
        return re.sub(r'\s*<attr name="android:lStar"\s*/>', '', body)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


MACROS = {}
MACRO = re.compile(r'@macro/([A-Za-z0-9_]+)')


def collect_macros(res_dirs):
    for res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith('values'):
                for fn in os.listdir(os.path.join(res, folder)):
                    text = open(os.path.join(res, folder, fn), encoding='utf-8').read()
                    MACROS.update(re.findall(r'<macro name="([^"]+)">\s*([^<]*?)\s*</macro>', text))
    for _ in range(5):
        for k, v in MACROS.items():
            MACROS[k] = MACRO.sub(lambda m: MACROS[m.group(1)], v)


def fix_xml(text, path, ids):
    """Rewrites a layout/drawable/... file: inline aapt:attr blocks to files, API 31 attributes out."""
    text = MACRO.sub(lambda m: MACROS[m.group(1)], text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'@android:color/system_[a-z0-9_]+', '#FF808080', text)
    ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
    n = [0]
    base = os.path.splitext(os.path.basename(path))[0]

    def extract(m):
        n[0] += 1
        attr, body = m.group(1), m.group(2).strip()
        name = '%s__inline_%d' % (base, n[0])
        root_tag = re.match(r'<([A-Za-z0-9_.-]+)', body).group(1)
        folder = 'color' if root_tag == 'selector' and 'color' in attr.lower() else 'drawable'
        if root_tag in ('objectAnimator', 'set', 'animator', 'propertyValuesHolder'):
            folder = 'animator'
        if root_tag in ('pathInterpolator',):
            folder = 'interpolator'
        ns = ' xmlns:android="http://schemas.android.com/apk/res/android"' \
             ' xmlns:aapt="http://schemas.android.com/aapt"'
        body = re.sub(r'<%s' % re.escape(root_tag), '<%s%s' % (root_tag, ns), body, count=1)
        pending.append((folder, name + '.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + body))
        return ' %s="@%s/%s"' % (attr, folder, name)
    pending = []
    while '<aapt:attr' in text:
        new = re.sub(r'\s*<aapt:attr name="([^"]+)">\s*((?:(?!<aapt:attr).)*?)\s*</aapt:attr>',
                     lambda m: '\0ATTR' + extract(m) + '\0', text, count=1, flags=re.S)
        if new == text:
            break
        # move the attribute into the opening tag of the enclosing element
        i = new.index('\0ATTR')
        j = new.index('\0', i + 1)
        attr = new[i + 5:j]
        new = new[:i] + new[j + 1:]
        k = new.rfind('>', 0, i)
        new = new[:k] + attr + new[k:]
        text = new
    return text, pending


def prepare_res(name, res, out, ids):
    for folder in sorted(os.listdir(res)):
        src = os.path.join(res, folder)
        if not os.path.isdir(src) or api_of(folder) > MAX_API:
            continue
        for fn in sorted(os.listdir(src)):
            p = os.path.join(src, fn)
            dst_dir = os.path.join(out, folder)
            os.makedirs(dst_dir, exist_ok=True)
            if fn.endswith('.xml'):
                text = open(p, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = fix_values(text, ids)
                    extra = []
                else:
                    text, extra = fix_xml(text, p, ids)
                open(os.path.join(dst_dir, fn), 'w', encoding='utf-8').write(text)
                for f2, n2, t2 in extra:
                    q = folder.replace(folder.split('-')[0], f2, 1)
                    os.makedirs(os.path.join(out, q), exist_ok=True)
                    fixed, more = fix_xml(t2, n2, ids)
                    open(os.path.join(out, q, n2), 'w', encoding='utf-8').write(fixed)
            else:
                shutil.copyfile(p, os.path.join(dst_dir, fn))


def read_symbols(path):
    table = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, names, symbols, final, gen):
    by_type = {}
    for (t, n) in names:
        key = (t, n)
        if key not in symbols and t == 'styleable' and '_android_' in n:
            key = (t, n.replace('_android_', '_'))
        kind, value = symbols.get(key, (names[(t, n)][0], '0' if names[(t, n)][0] == 'int' else '{ }'))
        by_type.setdefault(t, []).append((kind, n, value))
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    mod = 'public static final ' if final else 'public static '
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('/* Written by build/android.py from aapt\'s symbols. */\npackage %s;\n\npublic final class R {\n' % package)
        for t in sorted(by_type):
            f.write('  public static final class %s {\n' % t)
            for kind, n, value in by_type[t]:
                f.write('    %s%s %s = %s;\n' % (mod, kind, n, value))
            f.write('  }\n')
        f.write('}\n')


def main():
    libs = unpack_aars()
    work = os.path.join(TARGET, 'android')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    ids = set()
    res_dirs = []
    collect_macros([os.path.join(out, 'res') for _, out in libs if os.path.isdir(os.path.join(out, 'res'))])
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    for package, out in libs:
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(work, 'res', os.path.basename(out))
            prepare_res(os.path.basename(out), res, fixed, ids)
            res_dirs.append(fixed)
    for d, _, files in os.walk(app_res):
        for n in files:
            if n.endswith('.xml'):
                ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', open(os.path.join(d, n), encoding='utf-8').read()))
    id_res = os.path.join(work, 'res', 'zz-ids', 'values')
    os.makedirs(id_res)
    with open(os.path.join(id_res, 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write('  <item type="id" name="%s"/>\n' % i)
        f.write('</resources>\n')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for d in res_dirs + [os.path.dirname(id_res)]:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    gen_aapt = os.path.join(work, 'gen')
    os.makedirs(gen_aapt)
    cmd += ['--custom-package', APP_PACKAGE, '-J', gen_aapt, '--output-text-symbols', work,
            '-F', os.path.join(work, 'app.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    symbols = read_symbols(os.path.join(work, 'R.txt'))
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    write_r(APP_PACKAGE, {k: v for k, v in symbols.items()}, symbols, True, gen)
    done = {APP_PACKAGE}
    for package, out in libs:
        rtxt = os.path.join(out, 'R.txt')
        if package in done or not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        done.add(package)
        write_r(package, read_symbols(rtxt), symbols, False, gen)


if __name__ == '__main__':
    main()
