// Stand-in for the game's FriendlyByteBuf: writes and reads its values on a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) {
        this.buf = buf;
    }

    public FriendlyByteBuf m_130070_(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // Four-byte int length prefix; the game writes a VarInt and caps the length.
        buf.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        return m_130070_(id.toString());
    }

    public ResourceLocation m_130281_() {
        String[] parts = m_130277_().split(":", 2);
        return new ResourceLocation(parts[0], parts[1]);
    }
}
