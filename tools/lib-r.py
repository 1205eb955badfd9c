#!/usr/bin/env python3
"""Writes one R.java per library package, listing only the symbols of that library's own R.txt, with the ids
that the app's aapt run gave them (the app's R.txt from aapt --output-text-symbols).

Usage: lib-r.py <app R.txt> <generated-sources dir> <app package>  < lines "package path/to/R.txt"
Several lines may name one package (their symbols are joined); the app's own package is skipped (aapt writes it).
Styleable arrays and their index constants are taken from the app's R.txt, so they stay consistent."""
import os
import sys


def read_symbols(path):
    """{(type, name): (java type, value)} in file order."""
    out = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) < 4:
                continue
            jtype, rtype, name, value = parts
            out[(rtype, name)] = (jtype, value.strip())
    return out


def main():
    app_txt, gen_dir, app_pkg = sys.argv[1:4]
    app = read_symbols(app_txt)
    wanted = {}
    for line in sys.stdin:
        line = line.strip()
        if not line:
            continue
        pkg, txt = line.split(None, 1)
        if pkg == app_pkg:
            continue
        keys = wanted.setdefault(pkg, {})
        for key in read_symbols(txt):
            keys[key] = True
    total = 0
    for pkg, keys in sorted(wanted.items()):
        types, missing = {}, 0
        for rtype, name in keys:
            if (rtype, name) not in app:
                missing += 1
                continue
            types.setdefault(rtype, []).append(name)
        lines = ["/* Written by tools/lib-r.py from the library's R.txt, with the app's resource ids. */",
                 "package %s;" % pkg, "", "public final class R {", "  private R() {}"]
        for rtype in sorted(types):
            lines.append("  public static final class %s {" % rtype)
            lines.append("    private %s() {}" % rtype)
            for name in sorted(types[rtype]):
                jtype, value = app[(rtype, name)]
                if jtype == "int[]":
                    value = "{ " + value.strip("{} ") + " }"
                lines.append("    public static final %s %s = %s;" % (jtype, name, value))
            lines.append("  }")
        lines.append("}")
        d = os.path.join(gen_dir, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
            f.write("\n".join(lines) + "\n")
        total += 1
        if missing:
            print("lib-r: %s: %d symbols not in the app's R.txt (left out)" % (pkg, missing), file=sys.stderr)
    print("lib-r: %d library R classes" % total, file=sys.stderr)


if __name__ == "__main__":
    main()
