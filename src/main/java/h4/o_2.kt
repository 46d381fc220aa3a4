package h4

import java.util.Date

class o_2(date: Date) {
    val seconds = Math.floorDiv(date.time, 1000L)
    val nanoseconds = (Math.floorMod(date.time, 1000L) * 1000000).toInt()
}
