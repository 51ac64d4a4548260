package com.albelor;

public final class R {
    public static final class array {
        public static final int Clouds_types=0x7f060001;
        public static final int livewallpaper_cloudsdirection_type=0x7f060000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int clock=0x7f020000;
        public static final int clockglow=0x7f020001;
        public static final int cloudsxs=0x7f020002;
        public static final int cloudsxsld=0x7f020003;
        public static final int foregroundhdgif=0x7f020004;
        public static final int foregroundldgif=0x7f020005;
        public static final int foregroundxldgif=0x7f020006;
        public static final int glowblue=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int icon_border=0x7f020009;
        public static final int islandhdgif=0x7f02000a;
        public static final int islandldgif=0x7f02000b;
        public static final int lodka=0x7f02000c;
        public static final int logo2=0x7f02000d;
        public static final int moon=0x7f02000e;
        public static final int moonglow=0x7f02000f;
        public static final int moonglowld=0x7f020010;
        public static final int platformaglow=0x7f020011;
        public static final int reflektor=0x7f020012;
        public static final int reflektorld=0x7f020013;
        public static final int shipl=0x7f020014;
        public static final int shiplld=0x7f020015;
        public static final int shipr=0x7f020016;
        public static final int shiprldpng=0x7f020017;
        public static final int silnik=0x7f020018;
        public static final int silnikld=0x7f020019;
        public static final int skyjpg=0x7f02001a;
        public static final int skyjpgld=0x7f02001b;
    }
    public static final class id {
        public static final int Image=0x7f090003;
        public static final int SubTitle=0x7f090005;
        public static final int Title=0x7f090004;
        public static final int tvF2=0x7f090000;
        public static final int tvF3=0x7f090001;
        public static final int wwwButton=0x7f090002;
    }
    public static final class layout {
        public static final int full=0x7f030000;
        public static final int settingslay=0x7f030001;
        public static final int toc_item=0x7f030002;
    }
    public static final class raw {
        public static final int color_fragment_shader=0x7f050000;
        public static final int color_vertex_shader=0x7f050001;
        public static final int lesson_seven_fragment_shader=0x7f050002;
        public static final int lesson_seven_vertex_shader=0x7f050003;
        public static final int per_pixel_fragment_shader=0x7f050004;
        public static final int per_pixel_fragment_shader_no_tex=0x7f050005;
        public static final int per_pixel_fragment_shader_tex_and_light=0x7f050006;
        public static final int per_pixel_vertex_shader=0x7f050007;
        public static final int per_pixel_vertex_shader_no_tex=0x7f050008;
        public static final int per_pixel_vertex_shader_tex_and_light=0x7f050009;
        public static final int point_fragment_shader=0x7f05000a;
        public static final int point_vertex_shader=0x7f05000b;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int livewallpaper_boat_summary=0x7f070011;
        public static final int livewallpaper_boat_title=0x7f070012;
        public static final int livewallpaper_clockbeacon_summary=0x7f070002;
        public static final int livewallpaper_clockbeacon_title=0x7f070003;
        public static final int livewallpaper_clockbeaconmove_summary=0x7f070004;
        public static final int livewallpaper_clockbeaconmove_title=0x7f070005;
        public static final int livewallpaper_clockisland_summary=0x7f070007;
        public static final int livewallpaper_clockisland_title=0x7f070008;
        public static final int livewallpaper_clockposition_title=0x7f070006;
        public static final int livewallpaper_clouds_summary=0x7f07000e;
        public static final int livewallpaper_clouds_title=0x7f07000d;
        public static final int livewallpaper_cloudsdirection_summary=0x7f070010;
        public static final int livewallpaper_cloudsdirection_title=0x7f07000f;
        public static final int livewallpaper_engineglow_summary=0x7f07000a;
        public static final int livewallpaper_engineglow_title=0x7f070009;
        public static final int livewallpaper_settings=0x7f070001;
        public static final int livewallpaper_spaceship_summary=0x7f07000c;
        public static final int livewallpaper_spaceship_title=0x7f07000b;
    }
    public static final class style {
        public static final int WallpaperSettings=0x7f080000;
        public static final int WallpaperSettingsLight=0x7f080001;
    }
    public static final class xml {
        public static final int livewallpaper=0x7f040000;
        public static final int livewallpaper_settings=0x7f040001;
        public static final int wallpaper=0x7f040002;
    }
}
