// Host example, a stand-in for Forge's loader and the game: loads the mod found beside
// META-INF/mods.toml and plays one player's part on the server and on its client.
package host;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

public class ForgeHost {
    /** Loads the game's blocks and items, which the steps find by name. */
    private static final Item TORCH = Items.f_42000_;
    private static boolean loaded;
    public final Level serverLevel = new Level(false);
    public final Level clientLevel = new Level(true);
    public final ServerPlayer player;
    public final LocalPlayer localPlayer;

    public ForgeHost(Path gameDir) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        if (!loaded) {
            loaded = true;
            load();
        }
        UUID uuid = UUID.randomUUID();
        player = new ServerPlayer(serverLevel, uuid);
        localPlayer = new LocalPlayer(clientLevel, uuid);
        Minecraft.m_91087_().f_91074_ = localPlayer;
    }

    /** Constructs the mod, registers its subscribers for the client, and posts the setup events. */
    private static void load() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        // Unlike Forge, which finds mod classes from its annotation scan, this loads every .class
        // file under the folder holding META-INF, without initializing them.
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // This registers a subscriber whenever its sides include the client and ignores its
            // modid, which Forge also checks against the mod being loaded.
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    public static ItemStack stack(String item) {
        return new ItemStack(item.equals("empty") ? null : Item.REGISTRY.get(item));
    }

    public static BlockPos pos(int height) {
        return new BlockPos(0, 64 + height, 1);
    }

    /** Places the block HEIGHT above the player's feet and right-clicks it holding the item, on the client, then on the server. */
    public String click(String block, int height, String held) {
        List<String> results = new ArrayList<>();
        for (Player side : List.of(localPlayer, player)) {
            side.f_19853_.m_46597_(pos(height), Block.REGISTRY.get(block).m_49966_());
            side.mainHand = stack(held);
            PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(side, pos(height));
            results.add((MinecraftForge.EVENT_BUS.post(event) ? "cancelled " : "not cancelled ") + event.getCancellationResult());
        }
        return "client " + results.get(0) + ", server " + results.get(1);
    }

    /** Puts the item into a hand, on the server and on the client, then ticks the client. */
    public void change(boolean mainHand, String item) {
        for (Player side : List.of(localPlayer, player)) {
            if (mainHand) {
                side.mainHand = stack(item);
            } else {
                side.offHand = stack(item);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public String layers() {
        return PlayerAnimationAccess.getPlayerAnimLayer(localPlayer).toString();
    }

    /** Arguments: the game folder, then steps: "click BLOCK HEIGHT ITEM", "main ITEM" and "off ITEM". */
    public static void main(String[] args) throws Exception {
        ForgeHost host = new ForgeHost(Path.of(args[0]));
        int height = 0;
        for (int i = 1; i < args.length; i += 2) {
            String step = args[i] + " " + args[i + 1];
            String result = "-";
            if (args[i].equals("click")) {
                height = Integer.parseInt(args[i + 2]);
                step += " at height " + height + " holding " + args[i + 3];
                result = host.click(args[i + 1], height, args[i + 3]);
                i += 2;
            } else {
                host.change(args[i].equals("main"), args[i + 1]);
            }
            System.out.println("> " + step + " -> " + result + "; at the block: " + host.serverLevel.m_8055_(pos(height)).m_60734_()
                    + "; inventory " + host.player.m_150109_() + "; sounds " + host.clientLevel.sounds
                    + "; layers " + host.layers());
        }
    }
}
