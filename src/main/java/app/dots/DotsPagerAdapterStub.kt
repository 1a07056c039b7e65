package app.dots

class DotsPagerAdapterStub(tracker: WormTracker) : h.c0.b.a.a_2()
