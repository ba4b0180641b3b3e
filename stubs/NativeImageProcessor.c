/*
 * Stand-in for the photo-filter library's native part. The filters now run in plain Java
 * (com.zomato.photofilters.imageprocessors.a_2), so this library only has to exist for the
 * editor's System.loadLibrary("NativeImageProcessor"); it exports nothing the app calls.
 */

/* One trivial symbol, since ISO C does not allow an empty translation unit. */
int native_image_processor_stub = 0;
