/*
 * Declares an ad layout helper type and a native ad loader that keeps an optional s_2 channel.
 */
package ads

import L6.s_2

class AdLayoutHelper

class NativeAdLoader(val channel: s_2?)
