/* Stand-in for the WiEngine native libraries (wiengine, wiengine_binding, box2d): the engine is
 * not here, so each is built from this file as an empty shared library that
 * System.loadLibrary can load. The Java stand-in under stubs/com/wiyun does the engine's work. */
int wiengine_stub_loaded(void) { return 1; }
