#!/usr/bin/env python3
"""Prints the README's "Stand-ins" list: each file under stubs/src/main/java, by package, with the first line of
the comment at its top (what it stands for)."""
import collections, os, re
root = os.path.join(os.path.dirname(__file__), '..', 'stubs', 'src', 'main', 'java')
groups = collections.OrderedDict()
for d, _, files in sorted(os.walk(root)):
    for f in sorted(files):
        text = open(os.path.join(d, f), encoding='utf-8').read()
        m = re.search(r'/\*\*?\s*\n?\s*\*?\s*(.+)|//\s*(.+)', text)
        what = re.sub(r'\s*\*/\s*$', '', (m.group(1) or m.group(2)).strip()) if m else ''
        pkg = os.path.relpath(d, root).replace(os.sep, '.')
        groups.setdefault(pkg, []).append(f'{f.rsplit(".", 1)[0]}: {what}')
for pkg, items in groups.items():
    print(f'- `{pkg}`: ' + '; '.join(items))
