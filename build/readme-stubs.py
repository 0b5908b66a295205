#!/usr/bin/env python3
"""Prints the README's "Stand-ins" list: the classes under stubs/src/main/java, by package (each file says at its
top what it stands for)."""
import collections, os
root = os.path.join(os.path.dirname(__file__), '..', 'stubs', 'src', 'main', 'java')
groups = collections.OrderedDict()
for d, _, files in sorted(os.walk(root)):
    for f in sorted(files):
        if f.endswith(('.kt', '.java')):
            groups.setdefault(os.path.relpath(d, root).replace(os.sep, '.'), []).append(f.rsplit('.', 1)[0])
for pkg, names in groups.items():
    print(f'- `{pkg}`: ' + ', '.join(names))
