/*
 * Stand-in for the native libraries of the com.wiyun.engine 2D engine and its sound and physics
 * parts (not available). Main loads them by name when its class initializes; the Java stand-ins
 * under stubs/ do the engine's work, so these libraries hold nothing. The build compiles this
 * file once per library name into target/native.
 */
void engine_stand_in(void) {
}
