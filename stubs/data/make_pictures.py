#!/usr/bin/env python3
# Stand-in data helper: writes the small solid-colour placeholder PNGs that the backend stand-in
# (stubs/server/stubs/backend/BackendServer.java) serves under /pictures/. They replace the real
# pictures of the app's backend (banners, avatars, logos, example screenshots). Run from anywhere:
#   python3 stubs/data/make_pictures.py
import os, struct, zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "pictures")

# name: (width, height, (r, g, b))
PICTURES = {
    "banner_red.png": (320, 160, (229, 57, 53)),
    "banner_blue.png": (320, 160, (30, 136, 229)),
    "banner_green.png": (320, 160, (67, 160, 71)),
    "banner_orange.png": (320, 160, (251, 140, 0)),
    "avatar_1.png": (96, 96, (255, 96, 175)),
    "avatar_2.png": (96, 96, (121, 85, 72)),
    "avatar_3.png": (96, 96, (0, 150, 136)),
    "avatar_4.png": (96, 96, (94, 53, 177)),
    "avatar_5.png": (96, 96, (253, 216, 53)),
    "logo_task.png": (120, 120, (0, 172, 193)),
    "logo_promo.png": (120, 120, (216, 27, 96)),
    "logo_fans.png": (120, 120, (124, 179, 66)),
    "logo_ent.png": (120, 120, (84, 110, 122)),
    "example_person.png": (180, 320, (176, 190, 197)),
    "example_follow.png": (180, 320, (144, 164, 174)),
    "member_logo.png": (320, 480, (255, 193, 7)),
    "member_level.png": (320, 480, (255, 152, 0)),
    "coffee.png": (180, 180, (109, 76, 65)),
}


def png(width, height, rgb):
    row = b"\x00" + bytes(rgb) * width
    raw = row * height

    def chunk(kind, data):
        c = struct.pack(">I", len(data)) + kind + data
        return c + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)

    ihdr = struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", ihdr) + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b"")


if __name__ == "__main__":
    os.makedirs(OUT, exist_ok=True)
    for name, (w, h, rgb) in PICTURES.items():
        with open(os.path.join(OUT, name), "wb") as f:
            f.write(png(w, h, rgb))
    print("wrote %d pictures to %s" % (len(PICTURES), OUT))
