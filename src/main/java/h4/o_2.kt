package h4

import java.util.Date

class o_2(date: Date) {
    val a = Math.floorDiv(date.time, 1000L)
    val b = (Math.floorMod(date.time, 1000L) * 1000000).toInt()
}
