package za.co.cydanix.server.routes

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ApiShooterTest {
    @Test
    fun shooterWithoutStatusReadsAsActive() {
        val shooter = Json.decodeFromString(ApiShooter.serializer(), """{"id": 7, "name": "A. Marksman"}""")
        assertEquals("active", shooter.status)
        assertEquals(emptyList<Int>(), shooter.categoryIds)
    }
}
